/*
 * Binds LiveFunSeat items whose seatItemStyle is 0 to the fun seat layout as view type 9 and
 * forwards seat gestures to an optional click contract. convert sets up the long-press and
 * double-tap handlers on each bind, and onItemClick relays plain clicks after the base handling.
 * With a null contract, every gesture is ignored.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.provider

import android.content.Context
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.live.component.lanmeBex.main.LiveLanmeBexMainSeatClickContract
import com.zentezo.hy.live.component.lanmeBex.ui.widget.seat.LiveFunSeatItemView
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import com.dorvinia.cylavik.livebusiness.R
import evnonia.BaseItemDelegate

class LiveFunSeatProvider(private val clickContract: LiveLanmeBexMainSeatClickContract?) :
    BaseItemDelegate() {

    override fun convert(context: Context, holder: DevViewHolder, item: ItemBean, position: Int) {
        // These casts throw ClassCastException for any other holder or item type.
        val helper = holder as LzViewHolder<*>
        val data = item as LiveFunSeat
        val itemView = helper.itemView
        if (itemView is LiveFunSeatItemView) {
            val seatView = itemView
            seatView.bindSeat(position, data)
            // The handlers are replaced on every bind, so they report the item currently bound to
            // this view.
            seatView.setCustomLongClickListener {
                clickContract?.onLongClick(helper.itemView, data)
            }

            seatView.setOnDoubleClickListener {
                clickContract?.onDoubleClick(data)
            }
        }
    }

    /**
     * Only style 0 seats are claimed; other styles and other item types return false.
     */
    override fun isForViewType(item: Any, position: Int): Boolean {
        return if (item is LiveFunSeat) {
            item.seatItemStyle == 0
        } else {
            false
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.live_normal_item_view_fun_seat
    }

    override fun onItemClick(context: Context, holder: DevViewHolder, item: ItemBean, position: Int) {
        val helper = holder as LzViewHolder<*>
        val data = item as LiveFunSeat
        super.onItemClick(context, helper, data, position)
        clickContract?.onClick(position, helper.itemView, data)
    }

    override fun getViewType(): Int {
        return 9
    }

}
