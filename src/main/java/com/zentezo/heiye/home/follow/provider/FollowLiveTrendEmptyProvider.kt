/*
 * Supplies the row for an empty follow live-trend list: it claims only FollowLiveTrendEmptyBean
 * items and inflates a fixed layout without binding any data into it.
 */
package com.zentezo.heiye.home.follow.provider

import android.content.Context
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.bean.FollowLiveTrendEmptyBean
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import ui.adapter.ViewHolderProvider

class FollowLiveTrendEmptyProvider : ViewHolderProvider() {

    /**
     * One layout resource serves as layout id, view type and layout res, so the view type stays
     * distinct only while no other provider returns this layout.
     */
    override fun getLayoutId(): Int = R.layout.home_follow_live_trend_empty_item_view

    override fun getViewType(): Int = R.layout.home_follow_live_trend_empty_item_view

    override fun matchesItem(item: Any, position: Int): Boolean {
        MethodTracer.i(30220)
        val matches = item is FollowLiveTrendEmptyBean
        MethodTracer.o(30220)
        return matches
    }

    override fun convert(context: Context, viewHolder: DevViewHolder, data: ItemBean, position: Int) {
        MethodTracer.i(30222)
        // Both casts throw ClassCastException unless the holder is an LzViewHolder and the data is
        // the FollowLiveTrendEmptyBean type that matchesItem accepts.
        bindEmptyView(context, viewHolder as LzViewHolder<*>, data as FollowLiveTrendEmptyBean, position)
        MethodTracer.o(30222)
    }

    override fun getLayoutRes(): Int = R.layout.home_follow_live_trend_empty_item_view

    fun bindEmptyView(context: Context, helper: LzViewHolder<*>, data: FollowLiveTrendEmptyBean, position: Int) {
        MethodTracer.i(30221)
        MethodTracer.o(30221)
    }
}
