/*
 * An adapter delegate for live-seat items in the personal-host style. isForViewType picks the
 * items and getLayoutId gives the host wrapper layout. convert binds each seat and installs its
 * long-click and double-click listeners. onItemClick runs the base click handling before the click
 * contract. With a null contract, the gestures reach no contract.
 */
package pkseat

import android.content.Context
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.live.component.lanmeBex.main.LiveLanmeBexMainSeatClickContract
import com.zentezo.hy.live.component.lanmeBex.personal.ui.adapter.itemView.LiveLanmeBexPersonalHostSeatItemView
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import com.dorvinia.cylavik.livebusiness.R
import evnonia.BaseItemDelegate

/**
 * 个播麦位: seats whose seatItemStyle is 7 (PERSONAL_HOST), shown by
 * LiveLanmeBexPersonalHostSeatItemView.
 */
class SeatPkProvider(
    private val clickContract: LiveLanmeBexMainSeatClickContract?
) : BaseItemDelegate() {

    override fun isForViewType(item: Any, itemPosition: Int): Boolean {
        return item is LiveFunSeat && item.seatItemStyle == LiveFunSeat.LiveFunSeatItemStyle.PERSONAL_HOST
    }

    override fun getLayoutId(): Int {
        return R.layout.live_room_seating_personal_item_view_host_wrapper
    }

    override fun convert(context: Context, devHolder: DevViewHolder, bean: ItemBean, i: Int) {
        // These casts rely on the adapter passing only items that passed isForViewType; any other
        // bean throws ClassCastException here.
        val holder = devHolder as LzViewHolder<*>
        val item = bean as LiveFunSeat
        (holder.itemView as? LiveLanmeBexPersonalHostSeatItemView)?.run {
            bindSeat(i, item)
            // The listeners are set again on every bind, so on a recycled holder they capture the
            // current item.
            setCustomLongClickListener { clickContract?.onLongClick(holder.itemView, item) }
            setOnDoubleClickListener { clickContract?.onDoubleClick(item) }
        }
    }

    override fun onItemClick(context: Context, devHolder: DevViewHolder, bean: ItemBean, i: Int) {
        val holder = devHolder as LzViewHolder<*>
        val item = bean as LiveFunSeat
        super.onItemClick(context, holder, item, i)
        clickContract?.onClick(i, holder.itemView, item)
    }
}
