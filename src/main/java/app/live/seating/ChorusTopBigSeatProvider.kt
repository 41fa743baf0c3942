/*
 * Binds LiveFunSeat items whose seatItemStyle is 10 into a LiveLanmeBexChorusTopBigSeatItemView
 * and passes taps, long presses and double taps to an optional click contract. The adapter
 * overrides convert and onItemClick only cast their arguments and forward to bindSeatItem and
 * onSeatItemClick. isForViewType decides which items reach those casts.
 */
package app.live.seating

import android.content.Context
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.live.component.lanmeBex.chorus.ui.widget.LiveLanmeBexChorusTopBigSeatItemView
import com.zentezo.hy.live.component.lanmeBex.main.LiveLanmeBexMainSeatClickContract
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import com.dorvinia.cylavik.livebusiness.R
import evnonia.BaseItemDelegate

/**
 * desc 歌会顶部大 Seat
 */
class ChorusTopBigSeatProvider(
    private val seatClickContract: LiveLanmeBexMainSeatClickContract?
) : BaseItemDelegate() {

    override fun getLayoutId(): Int {
        val layoutId = R.layout.live_room_seating_chorus_top_big_fun_seat_item_provider
        return layoutId
    }

    override fun isForViewType(item: Any, position: Int): Boolean {
        MethodTracer.i(8025)
        // The is-check smart-casts item so seatItemStyle can be read; any other type or style
        // returns false and is left for another delegate.
        val isBigSeat = item is LiveFunSeat && item.seatItemStyle == 10
        MethodTracer.o(8025)
        return isBigSeat
    }

    fun bindSeatItem(context: Context, helper: LzViewHolder<*>, data: LiveFunSeat, position: Int) {
        MethodTracer.i(8026)
        helper.itemView.apply {
            // If the row's root view is some other class, the seat is neither bound nor given
            // listeners, and no error is raised.
            if (this is LiveLanmeBexChorusTopBigSeatItemView) {
                bindSeat(position, data)
                // Each lambda captures this bind's data, so a gesture reports the seat bound at
                // that time; with a null contract the gesture is dropped.
                this.setCustomLongClickListener {
                    MethodTracer.i(8028)
                    seatClickContract?.onLongClick(helper.itemView, data)
                    MethodTracer.o(8028)
                }
                // 绑定双击事件
                this.setOnDoubleClickListener {
                    MethodTracer.i(8029)
                    seatClickContract?.onDoubleClick(data)
                    MethodTracer.o(8029)
                }
            }
        }
        MethodTracer.o(8026)
    }

    fun onSeatItemClick(context: Context, helper: LzViewHolder<*>, data: LiveFunSeat, position: Int) {
        MethodTracer.i(8027)
        // The base class handling runs first, then the contract gets the adapter position, the row
        // view and the seat.
        super.onItemClick(context, helper, data, position)
        seatClickContract?.onClick(position, helper.itemView, data)
        MethodTracer.o(8027)
    }

    override fun getSpanSize(): Int {
        // Each matching item takes 8 spans of the grid.
        return 8
    }

    override fun convert(context: Context, holder: DevViewHolder, item: ItemBean, position: Int) {
        MethodTracer.i(8030)
        // These casts throw ClassCastException for other types, so they rely on isForViewType
        // having matched the item.
        bindSeatItem(context, holder as LzViewHolder<*>, item as LiveFunSeat, position)
        MethodTracer.o(8030)
    }

    override fun onItemClick(context: Context, holder: DevViewHolder, item: ItemBean, position: Int) {
        MethodTracer.i(8031)
        onSeatItemClick(context, holder as LzViewHolder<*>, item as LiveFunSeat, position)
        MethodTracer.o(8031)
    }
}
