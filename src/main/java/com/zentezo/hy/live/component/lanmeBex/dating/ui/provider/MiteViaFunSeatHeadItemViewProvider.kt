/*
 * Adapter delegate for the host seat, a plain LiveFunSeat with item style 2, shown with the head
 * seat layout at span 1. convert casts and calls bindFunSeat, which renders the seat and sets
 * double, long and single click listeners on the view. Each listener forwards to the optional
 * click contract. onItemClick is not overridden, so the contract is reached only through these
 * view listeners.
 */
package com.zentezo.hy.live.component.lanmeBex.dating.ui.provider

import android.content.Context
import android.view.View
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.seat.MiteViaHeadFunSeatView
import com.zentezo.hy.live.component.lanmeBex.main.LiveLanmeBexMainSeatClickContract
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import com.dorvinia.cylavik.livebusiness.R
import evnonia.BaseItemDelegate

/**
 * The contract may be null. The listeners are still set, but then they do nothing.
 */
class MiteViaFunSeatHeadItemViewProvider(val clickContract: LiveLanmeBexMainSeatClickContract?) :
    BaseItemDelegate() {

    /**
     * Handles fun seats whose item style is 2 (host seat).
     */
    override fun isForViewType(item: Any, position: Int): Boolean {
        MethodTracer.i(8485)
        // Style 1 LiveFunSeat items go to MiteViaFunSeatItemViewProvider instead.
        val judge = (item is LiveFunSeat && item.seatItemStyle == 2)
        MethodTracer.o(8485)
        return judge
    }

    /**
     * item view layout
     *
     * @return Int
     */
    override fun getLayoutId(): Int {
        return R.layout.live_dating_item_view_fun_seat_head
    }

    /**
     * get item view span
     *
     * @return Int
     */
    override fun getSpanSize(): Int {
        // This is one eighth of the span returned for style 1 seats.
        return 1
    }

    override fun convert(context: Context, holder: DevViewHolder, bean: ItemBean, position: Int) {
        MethodTracer.i(8487)
        bindFunSeat(context, holder as LzViewHolder<*>, bean as LiveFunSeat, position)
        MethodTracer.o(8487)
    }

    fun bindFunSeat(context: Context, holder: LzViewHolder<*>, bean: LiveFunSeat, position: Int) {
        MethodTracer.i(8486)
        holder.itemView.run {
            // Data and listeners are applied only when the inflated root is a
            // MiteViaHeadFunSeatView. Any other root is left unbound.
            if (this is MiteViaHeadFunSeatView) {
                this.renderData(position, bean)
                // The listeners are set again on every bind. Each lambda captures the position and
                // bean of that bind, so a recycled view reports its latest item.
                this.setHostSeatDoubleClickListener {
                    MethodTracer.i(8479)
                    clickContract?.onDoubleClick(bean)
                    MethodTracer.o(8479)
                }
                this.setHostSeatLongClickListener {
                    MethodTracer.i(8481)
                    // A long click passes the whole item view as the anchor.
                    clickContract?.onLongClick(holder.itemView, bean)
                    MethodTracer.o(8481)
                }
                this.setHostSeatClickListener {
                    MethodTracer.i(8483)
                    // A single click passes the hostSeatView child found by id, unlike the long
                    // click, which passes the root view.
                    clickContract?.onClick(position, this.findViewById<View>(R.id.hostSeatView), bean)
                    MethodTracer.o(8483)
                }
            }
        }
        MethodTracer.o(8486)
    }
}
