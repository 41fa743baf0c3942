/*
 * Supplies the list item for an anchor-side vote entry in the live room operation list.
 * matchesItem claims any LiveRoomOperationVoteAnchorBean, and the layout resource also serves as
 * the view type. convert fills the row through bindAnchorData. onItemBound runs the base hook and
 * then refreshes the selection through refreshAnchorItem. Both entry points cast the holder to
 * LzViewHolder and act only when the item view is a LiveRoomOperationVoteStartAnchorItemView and
 * the bean is an anchor bean.
 */
package live.roomvote

import android.content.Context
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.live.component.roomOperation.vote.bean.LiveRoomOperationVoteAnchorBean
import com.zentezo.hy.live.component.roomOperation.vote.ui.adapter.itemView.LiveRoomOperationVoteStartAnchorItemView
import com.dorvinia.cylavik.livebusiness.R
import ui.adapter.ViewHolderProvider

class LiveRoomVoteAnchorAdapter : ViewHolderProvider() {

    /**
     * Only the item's type decides the match; position is not used.
     */
    override fun matchesItem(item: Any, position: Int): Boolean {
        MethodTracer.i(7144)
        val expression = item is LiveRoomOperationVoteAnchorBean
        MethodTracer.o(7144)
        return expression
    }

    override fun getLayoutRes(): Int {
        return R.layout.live_room_operation_vote_item_anchor
    }

    override fun getViewType(): Int {
        // Returning the layout id ties this provider's view type to its layout.
        return R.layout.live_room_operation_vote_item_anchor
    }

    override fun convert(
        context: Context,
        holder: DevViewHolder,
        bean: ItemBean,
        position: Int
    ) {
        MethodTracer.i(7147)
        // The cast throws ClassCastException if the framework passes a holder that is not an
        // LzViewHolder.
        bindAnchorData(context, holder as LzViewHolder<*>, bean, position)
        MethodTracer.o(7147)
    }

    fun bindAnchorData(
        context: Context,
        holder: LzViewHolder<*>,
        bean: ItemBean,
        position: Int
    ) {
        MethodTracer.i(7145)
        val itemView = holder.itemView
        // If the root view is not the vote item view, or the bean has another type, nothing is
        // bound and no error is raised.
        if (itemView is LiveRoomOperationVoteStartAnchorItemView&&bean is LiveRoomOperationVoteAnchorBean){
            itemView.bind(bean)
        }
        MethodTracer.o(7145)
    }

    override fun onItemBound(
        context: Context,
        holder: DevViewHolder,
        bean: ItemBean,
        position: Int
    ) {
        MethodTracer.i(7148)
        refreshAnchorItem(context, holder as LzViewHolder<*>, bean, position)
        MethodTracer.o(7148)
    }

    fun refreshAnchorItem(
        context: Context,
        holder: LzViewHolder<*>,
        bean: ItemBean,
        position: Int
    ) {
        MethodTracer.i(7146)
        // The base hook runs before the selection refresh.
        super.onItemBound(context, holder, bean, position)
        val itemView = holder.itemView
        if (itemView is LiveRoomOperationVoteStartAnchorItemView&&bean is LiveRoomOperationVoteAnchorBean){
            // updateSelection takes no bean, so it relies on the state that bind set earlier.
            itemView.updateSelection()
        }
        MethodTracer.o(7146)
    }
}
