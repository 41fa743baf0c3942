/*
 * Holds one normal item of the followed-live list. It also keeps a click callback that receives
 * the player bean and an Int; setClickListener replaces that callback, and null clears it.
 */
package com.zentezo.heiye.home.ui.adapter.holder

import android.view.View
import com.zentezo.heiye.home.bean.FollowLiveTrendPlayerBean
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder

/**
 * 关注在播列表的普通项，持有创建时 provider 给的点击回调
 */
class NormalFollowLiveTrendHolder(view: View) : LzViewHolder<ItemBean>(view) {

    private var clickListener: ((FollowLiveTrendPlayerBean, Int) -> Unit)? = null

    fun setClickListener(listener: ((FollowLiveTrendPlayerBean, Int) -> Unit)?) {
        clickListener = listener
    }
}
