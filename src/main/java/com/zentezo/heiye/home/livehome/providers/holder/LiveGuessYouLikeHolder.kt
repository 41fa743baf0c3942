package com.zentezo.heiye.home.livehome.providers.holder

import android.content.Context
import android.view.View
import com.zentezo.hy.basic.temp.home.bean.LiveMediaPlayRecommend
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider

/**
 * Row holder of the guess-you-like list: each bind hands the row view, its item and its position
 * to onItemBind.
 */
class LiveGuessYouLikeHolder(
    view: View,
    private val onItemBind: ((itemView: View, item: LiveMediaPlayRecommend, index: Int) -> Unit)?
) : LzViewHolder<LiveMediaPlayRecommend>(view) {

    override fun convert(context: Context, provider: ItemProvider, data: LiveMediaPlayRecommend, position: Int) {
        onItemBind?.invoke(itemView, data, position)
    }
}
