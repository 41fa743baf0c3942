/*
 * Adapter delegate for ordinary fun seats, plain LiveFunSeat items with item style 1, shown at
 * span 8. convert casts and calls bindSeat, which binds the view and sets its long and double
 * click listeners. Single clicks follow another route: the adapter calls onItemClick, which goes
 * to dispatchSeatClick, which runs the base handling and then calls clickContract.onClick with the
 * root view. All three gestures end at the same optional contract.
 */
package com.zentezo.hy.live.component.lanmeBex.dating.ui.provider

import android.content.Context
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.seat.MiteViaFunSeatItemView
import com.zentezo.hy.live.component.lanmeBex.main.LiveLanmeBexMainSeatClickContract
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import com.dorvinia.cylavik.livebusiness.R
import evnonia.BaseItemDelegate

/**
 * When the contract is null, the seat still binds and the base click handling still runs, but no
 * gesture is forwarded.
 */
class MiteViaFunSeatItemViewProvider(val clickContract: LiveLanmeBexMainSeatClickContract?) :
    BaseItemDelegate() {

    /**
     * Handles fun seats whose item style is 1.
     */
    override fun isForViewType(item: Any, position: Int): Boolean {
        MethodTracer.i(8488)
        // Style 2 seats are claimed by MiteViaFunSeatHeadItemViewProvider.
        val judge = (item is LiveFunSeat && item.seatItemStyle == 1)
        MethodTracer.o(8488)
        return judge
    }

    /**
     * item view layout
     *
     * @return Int
     */
    override fun getLayoutId(): Int {
        return R.layout.live_dating_item_view_fun_seat
    }

    /**
     * get item view span
     *
     * @return Int
     */
    override fun getSpanSize(): Int {
        return 8
    }

    override fun convert(context: Context, holder: DevViewHolder, bean: ItemBean, position: Int) {
        MethodTracer.i(8493)
        // The casts throw ClassCastException if the bean is not a LiveFunSeat or the holder is not
        // an LzViewHolder.
        bindSeat(context, holder as LzViewHolder<*>, bean as LiveFunSeat, position)
        MethodTracer.o(8493)
    }

    fun bindSeat(context: Context, holder: LzViewHolder<*>, bean: LiveFunSeat, position: Int) {
        MethodTracer.i(8489)
        holder.itemView.run {
            // Binding and listeners apply only when the root view is a MiteViaFunSeatItemView.
            if (this is MiteViaFunSeatItemView) {
                // Here this is the smart-cast MiteViaFunSeatItemView. The call therefore resolves
                // to the view's two-argument bindSeat, not to this provider's four-argument
                // method.
                this.bindSeat(position, bean)
                // The listeners are replaced on every bind, so the captured bean always matches
                // the latest item bound to this view.
                this.setCustomLongClickListener {
                    MethodTracer.i(8491)
                    clickContract?.onLongClick(holder.itemView, bean)
                    MethodTracer.o(8491)
                }
                this.setOnDoubleClickListener {
                    MethodTracer.i(8492)
                    clickContract?.onDoubleClick(bean)
                    MethodTracer.o(8492)
                }
            }
        }
        MethodTracer.o(8489)
    }

    override fun onItemClick(context: Context, holder: DevViewHolder, bean: ItemBean, position: Int) {
        MethodTracer.i(8494)
        dispatchSeatClick(context, holder as LzViewHolder<*>, bean as LiveFunSeat, position)
        MethodTracer.o(8494)
    }

    fun dispatchSeatClick(context: Context, holder: LzViewHolder<*>, bean: LiveFunSeat, position: Int) {
        MethodTracer.i(8490)
        // The base click handling runs before the contract is notified.
        super.onItemClick(context, holder, bean, position)
        // The anchor passed here is the whole item view.
        clickContract?.onClick(position, holder.itemView, bean)
        MethodTracer.o(8490)
    }
}
