package com.zentezo.hy.live.component.lanmeBex.dating.ui.provider

import android.content.Context
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.live.service.roomDating.bean.MiteViaChoiceFunSeat
import com.dorvinia.cylavik.livebusiness.R
import evnonia.BaseItemDelegate

class MiteViaFunSeatHeadChoiceItemViewProvider() :
    BaseItemDelegate() {

    /**
     * Handles choice seats whose fun seat item style is 2 (host seat).
     */
    override fun isForViewType(item: Any, position: Int): Boolean {
        MethodTracer.i(8471)
        // This checks the same style 2 as the host seat delegate, but on the
        // MiteViaChoiceFunSeat wrapper. A plain LiveFunSeat never matches here.
        val judge = (item is MiteViaChoiceFunSeat && item.liveFunSeat.seatItemStyle == 2)
        MethodTracer.o(8471)
        return judge
    }

    /**
     * item view layout
     *
     * @return Int
     */
    override fun getLayoutId(): Int {
        return R.layout.live_dating_item_view_fun_seat_head_choice
    }

    /**
     * get item view span
     *
     * @return Int
     */
    override fun getSpanSize(): Int {
        // Span 1, against 8 for the style-1 delegates. The width this gives depends on the grid's
        // span count.
        return 1
    }

    override fun convert(context: Context, holder: DevViewHolder, bean: ItemBean, position: Int) {
        MethodTracer.i(8473)
        // The casts rely on isForViewType having matched, so a mismatched holder or bean throws
        // ClassCastException.
        bindChoiceFunSeat(context, holder as LzViewHolder<*>, bean as MiteViaChoiceFunSeat, position)
        MethodTracer.o(8473)
    }

    fun bindChoiceFunSeat(context: Context, holder: LzViewHolder<*>, bean: MiteViaChoiceFunSeat, position: Int) {
        MethodTracer.i(8472)
        MethodTracer.o(8472)
    }
}
