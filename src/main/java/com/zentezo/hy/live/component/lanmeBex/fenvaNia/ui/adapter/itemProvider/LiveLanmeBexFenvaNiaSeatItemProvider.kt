/*
 * An adapter delegate that takes LiveFunSeat items whose seatItemStyle is 9 and gives them a
 * wrapper layout. isForViewType picks the item. convert binds the seat into the custom item view
 * and attaches long-click and double-click handlers. onItemClick forwards taps. Every interaction
 * goes to the optional seat click contract, so each one does nothing when no contract is given.
 */
package com.zentezo.hy.live.component.lanmeBex.fenvaNia.ui.adapter.itemProvider

import android.content.Context
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.live.component.lanmeBex.main.LiveLanmeBexMainSeatClickContract
import com.zentezo.hy.live.component.lanmeBex.fenvaNia.ui.adapter.itemView.LiveLanmeBexFenvaNiaSeatItemView
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import com.dorvinia.cylavik.livebusiness.R
import evnonia.BaseItemDelegate

class LiveLanmeBexFenvaNiaSeatItemProvider(
    val clickContract: LiveLanmeBexMainSeatClickContract?
) : BaseItemDelegate() {
    companion object {
    }

    override fun getLayoutId(): Int {
        return R.layout.live_room_seating_small_game_item_view_wrapper
    }

    override fun isForViewType(item: Any, position: Int): Boolean {
        MethodTracer.i(10028)
        // Any other item, or any other style value, is left to a different delegate. The is-check
        // smart-casts item so its style can be read.
        val isFenvaNiaSeat = item is LiveFunSeat && item.seatItemStyle == 9
        MethodTracer.o(10028)
        return isFenvaNiaSeat
    }

    override fun convert(context: Context, holder: DevViewHolder, item: ItemBean, position: Int) {
        // These casts assume the adapter only sends items that isForViewType accepted. A different
        // holder or item type would throw ClassCastException.
        val helper = holder as LzViewHolder<*>
        val data = item as LiveFunSeat
        MethodTracer.i(10029)
        val itemView = helper.itemView
        // Binding and listeners are only set when the inflated root is this custom view. Otherwise
        // convert leaves the view untouched.
        if (itemView is LiveLanmeBexFenvaNiaSeatItemView) {
            itemView.bindSeat(position, data)
            // Each listener captures data at bind time. convert sets them again on every bind, so
            // a recycled view points at its current seat.
            itemView.setCustomLongClickListener { _ ->
                clickContract?.onLongClick(helper.itemView, data)
            }
            itemView.setOnDoubleClickListener { _ ->
                clickContract?.onDoubleClick(data)
            }
        }
        MethodTracer.o(10029)
    }

    override fun onItemClick(context: Context, holder: DevViewHolder, item: ItemBean, position: Int) {
        val helper = holder as LzViewHolder<*>
        val data = item as LiveFunSeat
        MethodTracer.i(10030)
        // The base click handling runs first. After that, the contract receives the position, view
        // and seat.
        super.onItemClick(context, helper, data, position)
        clickContract?.onClick(position, helper.itemView, data)
        MethodTracer.o(10030)
    }

    override fun getViewType(): Int {
        return 8
    }

}
