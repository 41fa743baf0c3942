/*
 * Adapter delegate for MiteViaChoiceFunSeat items whose wrapped fun seat has item style 1, shown
 * with the choice seat layout at span 8. convert casts the holder and bean, then calls
 * bindChoiceSeat, which passes the position and bean to the view's bindData. onItemClick takes the
 * same route through dispatchChoiceClick. That method runs the base click handling first and then
 * the optional listener. Both casts rely on isForViewType having accepted the item earlier.
 */
package com.zentezo.hy.live.component.lanmeBex.dating.ui.provider

import android.content.Context
import android.view.View
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.seat.MiteViaFunSeatChoiceItemView
import com.zentezo.hy.live.service.roomDating.bean.MiteViaChoiceFunSeat
import com.dorvinia.cylavik.livebusiness.R
import evnonia.BaseItemDelegate

/**
 * The listener is optional. When it is null, a click only reaches the base delegate's handling.
 * When set, it receives the root item view, the adapter position and the bean.
 */
class MiteViaChoiceFunSeatItemViewProvider(private val itemClickListener: ((view: View, position: Int, bean: MiteViaChoiceFunSeat) -> Unit)? = null) :
    BaseItemDelegate() {

    /**
     * Handles choice seats whose fun seat item style is 1.
     */
    override fun isForViewType(item: Any, position: Int): Boolean {
        MethodTracer.i(8474)
        // Both conditions must hold. A choice seat with style 2 fails this check and is claimed by
        // MiteViaFunSeatHeadChoiceItemViewProvider, while a plain LiveFunSeat never matches here.
        val judge = (item is MiteViaChoiceFunSeat && item.liveFunSeat.seatItemStyle == 1)
        MethodTracer.o(8474)
        return judge
    }

    /**
     * item view layout
     *
     * @return Int
     */
    override fun getLayoutId(): Int {
        return R.layout.live_dating_item_view_fun_seat_choice
    }

    /**
     * get item view span
     *
     * @return Int
     */
    override fun getSpanSize(): Int {
        // Span 8, the same as MiteViaFunSeatItemViewProvider and eight times the style-2
        // delegates.
        return 8
    }

    override fun convert(context: Context, holder: DevViewHolder, bean: ItemBean, position: Int) {
        MethodTracer.i(8477)
        // The casts are unchecked. They throw ClassCastException if this is called with a holder
        // that is not an LzViewHolder or a bean that is not a MiteViaChoiceFunSeat.
        bindChoiceSeat(context, holder as LzViewHolder<*>, bean as MiteViaChoiceFunSeat, position)
        MethodTracer.o(8477)
    }

    fun bindChoiceSeat(context: Context, holder: LzViewHolder<*>, bean: MiteViaChoiceFunSeat, position: Int) {
        MethodTracer.i(8475)
        holder.itemView.run {
            // bindData runs only when the root view is a MiteViaFunSeatChoiceItemView. Other
            // roots are left unbound.
            if (this is MiteViaFunSeatChoiceItemView) {
                this.bindData(position, bean)
            }
        }
        MethodTracer.o(8475)
    }

    override fun onItemClick(context: Context, holder: DevViewHolder, bean: ItemBean, position: Int) {
        MethodTracer.i(8478)
        dispatchChoiceClick(context, holder as LzViewHolder<*>, bean as MiteViaChoiceFunSeat, position)
        MethodTracer.o(8478)
    }

    fun dispatchChoiceClick(context: Context, holder: LzViewHolder<*>, bean: MiteViaChoiceFunSeat, position: Int) {
        MethodTracer.i(8476)
        // The base handling runs before the external listener, so any effects it has are in place
        // when the listener fires.
        super.onItemClick(context, holder, bean, position)
        // The root item view is passed, not a child view inside the seat.
        itemClickListener?.invoke(holder.itemView, position, bean)
        MethodTracer.o(8476)
    }
}
