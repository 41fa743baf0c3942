/*
 * Binds vote topic option rows in a multi-type list using the topic option item layout. convert
 * forwards to bindTopicOption, which binds only when both the view and the item are the expected
 * types.
 */
package live.lanmebex.vote

import android.content.Context
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.live.component.lanmeBex.vote.network.model.LiveLanmeBexVoteTopicOptionBizModel
import com.zentezo.hy.live.component.lanmeBex.vote.ui.adapter.widget.LiveLanmeBexVoteTopicOptionItemView
import com.dorvinia.cylavik.livebusiness.R
import ui.adapter.ViewHolderProvider

class VoteTopicOptionAdapter : ViewHolderProvider() {

    override fun matchesItem(item: Any, position: Int): Boolean {
        // Accepts any ItemBean regardless of position; the narrower model type is checked later,
        // during binding.
        val result = item is ItemBean
        return result
    }

    override fun getViewType(): Int {
        return R.layout.live_room_seating_vote_topic_option_item_layout
    }

    override fun getLayoutRes(): Int {
        return R.layout.live_room_seating_vote_topic_option_item_layout
    }

    override fun convert(context: Context, holder: DevViewHolder, item: ItemBean, position: Int) {
        // The holder cast is unchecked, but the item is passed on as a plain ItemBean and its type
        // is checked later.
        bindTopicOption(context, holder as LzViewHolder<*>, item, position)
    }

    fun bindTopicOption(
        context: Context,
        helper: LzViewHolder<*>,
        data: ItemBean,
        position: Int
    ) {
        val view = helper.itemView
        // Both checks must pass. Otherwise nothing is bound and the view keeps whatever it last
        // showed.
        if (view is LiveLanmeBexVoteTopicOptionItemView && data is LiveLanmeBexVoteTopicOptionBizModel) {
            view.bind(data)
        }
    }

}
