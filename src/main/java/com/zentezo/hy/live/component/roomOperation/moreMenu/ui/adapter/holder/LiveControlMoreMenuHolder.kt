package com.zentezo.hy.live.component.roomOperation.moreMenu.ui.adapter.holder

import android.view.View
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.live.service.roomOperation.moreMenu.bean.LiveMenuItemBean

/**
 * 直播其他操作的ViewHolder类
 *
 */
class LiveControlMoreMenuHolder(view: View) : LzViewHolder<LiveMenuItemBean>(view)
