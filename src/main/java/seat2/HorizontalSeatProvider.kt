/*
 * Adapter delegate for LiveFunSeat items whose seatItemStyle is 5, shown in a horizontal seat
 * view. convert casts the holder and item, then calls bindSeat, which fills the view and routes
 * long-press and double-tap to the optional click contract. onItemClick runs the base click
 * handling first and then reports the tap with its position. The layout id also serves as the view
 * type.
 */
package seat2

import android.content.Context
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.live.component.lanmeBex.main.LiveLanmeBexMainSeatClickContract
import com.zentezo.hy.live.component.lanmeBex.sing.ui.widget.LiveLanmeBexSingHorizontalSeatItemView
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import com.dorvinia.cylavik.livebusiness.R
import evnonia.BaseItemDelegate

class HorizontalSeatProvider(val clickContract: LiveLanmeBexMainSeatClickContract?) : BaseItemDelegate() {

    override fun getLayoutId(): Int {
        return R.layout.live_room_seating_sing_horizontal_fun_seat_item_provider
    }

    override fun isForViewType(item: Any, position: Int): Boolean {
        // Only style 5 matches here; the vertical delegate takes style 4, so each seat goes to one
        // of the two.
        return item is LiveFunSeat && item.seatItemStyle == 5
    }

    override fun convert(context: Context, viewHolder: DevViewHolder, itemBean: ItemBean, position: Int) {
        bindSeat(
            context,
            viewHolder as LzViewHolder<*>,
            itemBean as LiveFunSeat,
            position
        )
    }

    fun bindSeat(context: Context, helper: LzViewHolder<*>, data: LiveFunSeat, position: Int) {
        val itemView = helper.itemView
        // If the holder's view is not the horizontal seat view, nothing is bound and no gesture
        // listeners are set.
        if (itemView is LiveLanmeBexSingHorizontalSeatItemView) {
            val verticalSeatItemView: LiveLanmeBexSingHorizontalSeatItemView = itemView
            verticalSeatItemView.bindSeat(position, data)
            // Listeners are set again on each bind so they capture this seat's data; with a null
            // clickContract the gestures do nothing.
            verticalSeatItemView.setCustomLongClickListener { view ->
                clickContract?.onLongClick(
                    helper.itemView,
                    data
                )
            }
            verticalSeatItemView.setOnDoubleClickListener { view ->
                clickContract?.onDoubleClick(data)
            }
        }
    }

    override fun onItemClick(
        context: Context,
        viewHolder: DevViewHolder,
        itemBean: ItemBean,
        position: Int
    ) {
        handleClick(context, viewHolder as LzViewHolder<*>, itemBean as LiveFunSeat,position)
    }

    fun handleClick(
        context: Context,
        helper: LzViewHolder<*>,
        data: LiveFunSeat,
        position: Int
    ) {
        // Base click handling runs before the contract is told of the tap.
        super.onItemClick(context, helper, data, position)
        clickContract?.onClick(position, helper.itemView, data)
    }

    override fun getViewType(): Int {
        // The view type equals the layout id, so delegates with different layouts get distinct
        // types.
        return getLayoutId()
    }
}
