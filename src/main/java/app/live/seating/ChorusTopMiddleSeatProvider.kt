/*
 * Binds LiveFunSeat items whose seatItemStyle is 11 into a LiveLanmeBexChorusTopMiddleSeatItemView
 * and forwards click, long-click and double-click gestures to an optional click contract. The
 * adapter-facing convert and onItemClick overrides only cast and delegate to bindSeatItem and
 * onSeatItemClick. Items are routed here only after isForViewType accepts them.
 */
package app.live.seating

import android.content.Context
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.live.component.lanmeBex.chorus.ui.widget.LiveLanmeBexChorusTopMiddleSeatItemView
import com.zentezo.hy.live.component.lanmeBex.main.LiveLanmeBexMainSeatClickContract
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import com.dorvinia.cylavik.livebusiness.R
import evnonia.BaseItemDelegate

/**
 * desc 歌会顶部中 Seat
 */
class ChorusTopMiddleSeatProvider(
    private val seatClickContract: LiveLanmeBexMainSeatClickContract?
) : BaseItemDelegate() {

    override fun getLayoutId(): Int {
        val layoutId = R.layout.live_room_seating_chorus_top_middle_fun_seat_item_provider
        return layoutId
    }

    override fun isForViewType(item: Any, position: Int): Boolean {
        MethodTracer.i(8032)
        // Both conditions are required: only a LiveFunSeat with style 11 matches, and every other
        // item returns false for other delegates.
        val isMiddleSeat = item is LiveFunSeat && item.seatItemStyle == 11
        MethodTracer.o(8032)
        return isMiddleSeat
    }

    fun bindSeatItem(context: Context, helper: LzViewHolder<*>, data: LiveFunSeat, position: Int) {
        MethodTracer.i(8033)
        helper.itemView.apply {
            // When the inflated root is not this view class, binding and listener setup are
            // skipped silently.
            if (this is LiveLanmeBexChorusTopMiddleSeatItemView) {
                bindSeat(position, data)
                // The listeners close over this bind's data, so the seat reported is the one last
                // bound here; a null contract ignores the gesture.
                this.setCustomLongClickListener {
                    MethodTracer.i(8035)
                    seatClickContract?.onLongClick(helper.itemView, data)
                    MethodTracer.o(8035)
                }
                // 绑定双击事件
                this.setOnDoubleClickListener {
                    MethodTracer.i(8036)
                    seatClickContract?.onDoubleClick(data)
                    MethodTracer.o(8036)
                }
            }
        }
        MethodTracer.o(8033)
    }

    fun onSeatItemClick(context: Context, helper: LzViewHolder<*>, data: LiveFunSeat, position: Int) {
        MethodTracer.i(8034)
        // Base handling runs before the contract's onClick, which also receives position and the
        // row view.
        super.onItemClick(context, helper, data, position)
        seatClickContract?.onClick(position, helper.itemView, data)
        MethodTracer.o(8034)
    }

    override fun getSpanSize(): Int {
        // Matching items occupy 8 spans of the grid.
        return 8
    }

    override fun convert(context: Context, holder: DevViewHolder, item: ItemBean, position: Int) {
        MethodTracer.i(8037)
        // An item or holder of another type makes these casts throw, so correct routing by
        // isForViewType is assumed.
        bindSeatItem(context, holder as LzViewHolder<*>, item as LiveFunSeat, position)
        MethodTracer.o(8037)
    }

    override fun onItemClick(context: Context, holder: DevViewHolder, item: ItemBean, position: Int) {
        MethodTracer.i(8038)
        onSeatItemClick(context, holder as LzViewHolder<*>, item as LiveFunSeat, position)
        MethodTracer.o(8038)
    }

}
