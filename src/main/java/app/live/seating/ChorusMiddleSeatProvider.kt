/*
 * Item delegate that claims LiveFunSeat items whose seatItemStyle is 12 and gives them a span of 8
 * and the chorus bottom middle seat layout. convert and onItemClick cast the generic holder and
 * bean to LzViewHolder and LiveFunSeat, then forward to bindSeatView and dispatchItemClick.
 * Binding fills the seat view and routes long-press and double-tap to the click contract. A tap
 * runs the base click handling before the contract's onClick. A null contract makes all three
 * callbacks do nothing.
 */
package app.live.seating

import android.content.Context
import android.view.View

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.live.component.lanmeBex.chorus.ui.widget.LiveLanmeBexChorusBottomMiddleSeatItemView
import com.zentezo.hy.live.component.lanmeBex.main.LiveLanmeBexMainSeatClickContract
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import com.dorvinia.cylavik.livebusiness.R

import evnonia.BaseItemDelegate

class ChorusMiddleSeatProvider(private val clickContract: LiveLanmeBexMainSeatClickContract?) : BaseItemDelegate() {

    override fun isForViewType(item: Any, position: Int): Boolean {
        MethodTracer.i(8011)
        // Style 12 is what separates this delegate from other providers over the same bean type,
        // such as the tiny seat at style 13.
        val matchesItem = item is LiveFunSeat && item.seatItemStyle == 12
        MethodTracer.o(8011)
        return matchesItem
    }

    override fun getSpanSize(): Int {
        return 8
    }

    override fun getLayoutId(): Int {
        return R.layout.live_room_seating_chorus_bottom_fun_seat_item_provider
    }

    override fun convert(context: Context, holder: DevViewHolder, bean: ItemBean, position: Int) {
        MethodTracer.i(8016)
        // Unchecked casts: a holder or bean of any other type throws ClassCastException here.
        bindSeatView(context, holder as LzViewHolder<*>, bean as LiveFunSeat,  position)
        MethodTracer.o(8016)
    }

    override fun onItemClick(context: Context, holder: DevViewHolder, bean: ItemBean, position: Int) {
        MethodTracer.i(8017)
        dispatchItemClick(context, holder as LzViewHolder<*>, bean as LiveFunSeat, position)
        MethodTracer.o(8017)
    }

    fun bindSeatView(context: Context, holder: LzViewHolder<*>, seat: LiveFunSeat, position: Int) {
        MethodTracer.i(8012)
        // If the inflated root is not the middle seat view, nothing is bound and no listeners are
        // set.
        when(val itemView: View = holder.itemView) {
            is LiveLanmeBexChorusBottomMiddleSeatItemView -> {
                itemView.apply {
                    bindSeat(position, seat)
                    setCustomLongClickListener {
                        // The listener passes the seat captured at bind time, so rebinding
                        // replaces it with the new seat.
                        clickContract?.onLongClick(holder.itemView, seat)
                    }
                    setOnDoubleClickListener {
                        clickContract?.onDoubleClick(seat)
                    }
                }
            }
        }
        MethodTracer.o(8012)
    }

    fun dispatchItemClick(context: Context, holder: LzViewHolder<*>, bean: LiveFunSeat, position: Int) {
        MethodTracer.i(8013)
        // Base handling runs first, then the contract receives the adapter position, the row view
        // and the seat.
        super.onItemClick(context, holder, bean, position)
        clickContract?.onClick(position, holder.itemView, bean)
        MethodTracer.o(8013)
    }

}
