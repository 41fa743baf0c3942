/*
 * Adapter delegate that claims LiveFunSeat items whose seatItemStyle is 8 and binds them to the
 * cross-room PK seat view. convert casts the holder and data and passes them to bindSeat, which
 * fills the view and wires long-press and double-tap to the optional click contract. onItemClick
 * first runs the base class click handling, then forwards the tap with its position and view to
 * the contract. When the contract is null, the view is still bound but no contract callback runs.
 */
package com.zentezo.hy.live.component.lanmeBex.crossRoomPK.ui.adapter.itemProvider

import android.content.Context
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.live.component.lanmeBex.crossRoomPK.ui.adapter.itemView.LiveLanmeBexCrossRoomPKSeatItemView
import com.zentezo.hy.live.component.lanmeBex.main.LiveLanmeBexMainSeatClickContract
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import com.dorvinia.cylavik.livebusiness.R
import evnonia.BaseItemDelegate

/**
 * 跨房PK麦位
 */
class LiveLanmeBexCrossRoomPKSeatItemViewProvider(
    private val clickContract: LiveLanmeBexMainSeatClickContract?,
) : BaseItemDelegate() {
    companion object {}

    override fun getLayoutId(): Int {
        return R.layout.live_room_seating_cross_room_pk_item_view_wrapper
    }

    override fun isForViewType(data: Any, index: Int): Boolean {
        // Items that are not seats, and seats with another style, return false so another delegate
        // can claim them.
        val user = data as? LiveFunSeat
        if (user != null) {
            // 8: 跨房PK麦位样式
            return user.seatItemStyle == 8
        }
        return false
    }

    /**
     * If the item view is not a LiveLanmeBexCrossRoomPKSeatItemView, the safe cast fails and
     * nothing is bound and no listeners are set.
     */
    private fun bindSeat(context: Context, holder: LzViewHolder<*>, seat: LiveFunSeat, position: Int) {
        (holder.itemView as? LiveLanmeBexCrossRoomPKSeatItemView)?.run {
            this.bindSeat(position, seat)
            // Listeners are set again on every bind, so they always capture the seat currently
            // shown in this holder.
            this.setCustomLongClickListener { view ->
                clickContract?.onLongClick(holder.itemView, seat)
            }
            this.setOnDoubleClickListener { view ->
                clickContract?.onDoubleClick(seat)
            }
        }
    }

    private fun bindSeatAndClick(
        context: Context,
        holder: LzViewHolder<*>,
        seat: LiveFunSeat,
        position: Int,
    ) {
        // The base class click handling runs before the contract receives the tap.
        super.onItemClick(context, holder, seat, position)
        clickContract?.apply {
            onClick(position, holder.itemView, seat)
        }
    }

    override fun convert(context: Context, holder: DevViewHolder, data: ItemBean, position: Int) {
        // Expects an LzViewHolder and a LiveFunSeat. isForViewType already guarantees the data is
        // a seat, but a holder of another type throws ClassCastException.
        bindSeat(context, holder as LzViewHolder<*>, data as LiveFunSeat, position)
    }

    override fun getViewType(): Int {
        return 16
    }

    override fun onItemClick(context: Context, holder: DevViewHolder, data: ItemBean, position: Int) {
        bindSeatAndClick(context, holder as LzViewHolder<*>, data as LiveFunSeat, position)
    }
}
