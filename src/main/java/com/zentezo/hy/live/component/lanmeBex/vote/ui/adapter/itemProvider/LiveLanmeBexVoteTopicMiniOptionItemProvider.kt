/*
 * Registers a list row that shows one vote topic option in the compact option view. Both the view
 * type and the layout to inflate are the same layout resource id. Any ItemBean is accepted, and
 * convert hands the row to convertItem. convertItem binds the row only when both the view and the
 * data have the expected option types.
 */
package com.zentezo.hy.live.component.lanmeBex.vote.ui.adapter.itemProvider

import ui.adapter.ViewHolderProvider as ItemViewHolderProvider
import android.content.Context
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.live.component.lanmeBex.vote.network.model.LiveLanmeBexVoteTopicOptionBizModel
import com.zentezo.hy.live.component.lanmeBex.vote.ui.adapter.widget.LiveLanmeBexVoteTopicMiniOptionItemView
import com.dorvinia.cylavik.livebusiness.R

class LiveLanmeBexVoteTopicMiniOptionItemProvider :
    ItemViewHolderProvider() {
    /**
     * The view type is the same layout id that getLayoutRes returns for inflation.
     */
    override fun getViewType(): Int {
        return R.layout.live_room_seating_vote_mini_topic_option_item_layout
    }

    override fun getLayoutRes(): Int {
        return R.layout.live_room_seating_vote_mini_topic_option_item_layout
    }

    override fun matchesItem(
        item: Any,
        position: Int
    ): Boolean {
        MethodTracer.i(10577)
        // Every ItemBean matches here, not only option models, so beans of other types are
        // filtered out later in convertItem.
        val matchesItem = item is ItemBean
        MethodTracer.o(10577)
        return matchesItem
    }

    override fun convert(context: Context, holder: DevViewHolder?, item: ItemBean, position: Int) {
        MethodTracer.i(10579)
        // If the holder is null or is not an LzViewHolder, this cast throws.
        convertItem(context, holder as LzViewHolder<*>, item, position)
        MethodTracer.o(10579)
    }

    fun convertItem(
        context: Context,
        helper: LzViewHolder<*>,
        data: ItemBean,
        position: Int
    ) {
        MethodTracer.i(10578)
        val view = helper.itemView
        // Both checks must pass; if either fails, the recycled view keeps whatever it showed
        // before.
        if (view is LiveLanmeBexVoteTopicMiniOptionItemView && data is LiveLanmeBexVoteTopicOptionBizModel) {
            view.bind(data)
        }
        MethodTracer.o(10578)
    }

    companion object
}
