/*
 * Binds vote player rows in a multi-type list. It claims any ItemBean and uses the multiple-player
 * item layout. Each item is handed to the player item view along with the fixed width supplied at
 * construction.
 */
package live.lanmebex.vote

import android.content.Context
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.live.component.lanmeBex.vote.network.model.LiveLanmeBexVotePlayerInfoBizModel
import com.zentezo.hy.live.component.lanmeBex.vote.ui.adapter.widget.LiveLanmeBexVoteMultiplePlayerItemView
import com.dorvinia.cylavik.livebusiness.R
import ui.adapter.ViewHolderProvider

class VotePlayerItemAdapter(private val itemWidth: Int) : ViewHolderProvider() {

    override fun matchesItem(item: Any, position: Int): Boolean {
        // Accepts any ItemBean regardless of position.
        val result = item is ItemBean
        return result
    }

    override fun getViewType(): Int {
        // The layout id doubles as the view type, the same value that getLayoutRes returns.
        return R.layout.live_room_seating_vote_multiple_player_item_layout
    }

    override fun getLayoutRes(): Int {
        return R.layout.live_room_seating_vote_multiple_player_item_layout
    }

    override fun convert(context: Context, holder: DevViewHolder, item: ItemBean, position: Int) {
        // Both casts are unchecked. The holder must be an LzViewHolder and the item a player info
        // model, or a ClassCastException is thrown.
        bindPlayerItem(context, holder as LzViewHolder<*>, item as LiveLanmeBexVotePlayerInfoBizModel, position)
    }

    fun bindPlayerItem(
        context: Context,
        helper: LzViewHolder<*>,
        data: LiveLanmeBexVotePlayerInfoBizModel,
        position: Int
    ) {
        (helper.itemView as? LiveLanmeBexVoteMultiplePlayerItemView)?.apply {
            // The width is set on every bind, so a reused view always takes this adapter's width.
            // If the root view is some other type, the safe cast yields null and this whole block
            // is skipped.
            setItemWidth(this@VotePlayerItemAdapter.itemWidth)
            bindData(data, position)
        }
    }

}
