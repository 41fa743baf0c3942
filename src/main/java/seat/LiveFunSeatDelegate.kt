/*
 * Adapter delegate that renders LiveFunSeat items whose seatItemStyle is 6 with the fun-seat item
 * layout, two spans wide. convert binds the seat to the item view and wires long-click and
 * double-click to the optional click contract. onItemClick runs the base handling before
 * forwarding the tap. With a null contract, every click callback does nothing.
 */
package seat

import android.content.Context
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.live.component.lanmeBex.cp.ui.widget.seat.LiveCpFunSeatItemView
import com.zentezo.hy.live.component.lanmeBex.main.LiveLanmeBexMainSeatClickContract
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import com.dorvinia.cylavik.livebusiness.R
import evnonia.BaseItemDelegate

class LiveFunSeatDelegate(
    private val clickContract: LiveLanmeBexMainSeatClickContract?
) : BaseItemDelegate() {
    override fun isForViewType(item: Any, itemPosition: Int): Boolean {
        MethodTracer.i(8354)
        // Only style 6 matches, so seats of other styles fall through to other delegates.
        val match = item is LiveFunSeat && item.seatItemStyle == 6
        MethodTracer.o(8354)
        return match
    }

    override fun getLayoutId(): Int {
        return R.layout.live_cp_item_view_fun_seat
    }

    /**
     * Takes two columns in a grid layout.
     */
    override fun getSpanSize(): Int {
        return 2
    }

    /**
     * The casts are unchecked and throw on other types; isForViewType guarantees a LiveFunSeat
     * item.
     */
    override fun convert(context: Context, devHolder: DevViewHolder, bean: ItemBean, i: Int) {
        val holder = devHolder as LzViewHolder<*>
        val item = bean as LiveFunSeat
        MethodTracer.i(8355)
        val seatItem = holder.itemView
        // If the inflated view is not a LiveCpFunSeatItemView, nothing is bound and no listeners
        // are set.
        if (seatItem is LiveCpFunSeatItemView) {
            seatItem.bindSeat(i, item)
            // Each bind replaces the listeners, so they always capture the item currently at this
            // position.
            seatItem.setCustomLongClickListener {
                clickContract?.onLongClick(
                    it,
                    item
                )
            }
            seatItem.setOnDoubleClickListener {
                clickContract?.onDoubleClick(
                    item
                )
            }
        }
        MethodTracer.o(8355)
    }

    override fun onItemClick(context: Context, devHolder: DevViewHolder, bean: ItemBean, i: Int) {
        val holder = devHolder as LzViewHolder<*>
        val item = bean as LiveFunSeat
        MethodTracer.i(8356)
        // Base handling runs before the contract is told about the tap.
        super.onItemClick(context, holder, item, i)
        clickContract?.onClick(i, holder.itemView, item)
        MethodTracer.o(8356)
    }
}
