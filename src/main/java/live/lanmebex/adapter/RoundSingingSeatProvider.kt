/*
 * Adapter delegate for round-singing seats. isForViewType claims only LiveFunSeat items whose
 * seatItemStyle is 14, and the delegate reports view type 8, with both layout getters returning
 * the same layout. convert casts the holder and item, then binds the seat into a
 * LiveLanmeBexFunSeatRoundSingingItemView and attaches long-press and double-tap callbacks.
 * onItemClick runs the base click handling first and then forwards to the click contract. Every
 * callback is skipped when the contract is null, and both casts expect isForViewType to have
 * routed only LiveFunSeat items here.
 */
package live.lanmebex.adapter

import android.content.Context
import android.view.View

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.live.component.lanmeBex.main.LiveLanmeBexMainSeatClickContract
import com.zentezo.hy.live.component.lanmeBex.roundSinging.adapter.itemview.LiveLanmeBexFunSeatRoundSingingItemView
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import com.dorvinia.cylavik.livebusiness.R

import evnonia.BaseItemDelegate

/**
 * 轮席麦位展示的Provider
 */
class RoundSingingSeatProvider(private val clickContract: LiveLanmeBexMainSeatClickContract?) :
    BaseItemDelegate() {

    override fun getViewType(): Int {
        // 该 Provider 对应的 item 类型
        return 8
    }

    override fun getLayoutId(): Int {
        return R.layout.live_room_seating_fun_seat_singing_round_seat_item_provider
    }

    /**
     * Returns the same resource as getLayoutId, so either lookup inflates the same seat view.
     */
    override fun getLayoutRes(): Int {
        return R.layout.live_room_seating_fun_seat_singing_round_seat_item_provider
    }

    override fun isForViewType(item: Any, position: Int): Boolean {
        MethodTracer.i(9385)
        // 只处理轮唱样式的麦位
        val isForType =
            item is LiveFunSeat && item.seatItemStyle == 14
        MethodTracer.o(9385)
        return isForType
    }

    override fun convert(
        context: Context,
        holder: DevViewHolder,
        item: ItemBean,
        position: Int
    ) {
        MethodTracer.i(9390)
        // Casting to LiveFunSeat depends on isForViewType having accepted only that type for this
        // delegate.
        bindSeatItem(context, holder as LzViewHolder<*>, item as LiveFunSeat, position)
        MethodTracer.o(9390)
    }

    override fun onItemClick(
        context: Context,
        holder: DevViewHolder,
        item: ItemBean,
        position: Int
    ) {
        MethodTracer.i(9391)
        bindSeatWithClick(context, holder as LzViewHolder<*>, item as LiveFunSeat, position)
        MethodTracer.o(9391)
    }

    /**
     * 绑定麦位数据到ItemView
     */
    private fun bindSeatItem(
        context: Context,
        holder: LzViewHolder<*>,
        item: LiveFunSeat,
        position: Int
    ) {
        MethodTracer.i(9386)
        // The item view is reached through a safe cast, so a view of any other type gets no seat
        // data and no listeners.
        val itemView = holder.itemView
        (itemView as? LiveLanmeBexFunSeatRoundSingingItemView)?.run {
            bindSeat(position, item) // 这里麦位用的Item的position
            // Listeners are set on every bind, so the lambdas capture the holder and item of the
            // current binding.
            setCustomLongClickListener { view ->
                onItemLongClick(holder, item, view)
            }
            setOnDoubleClickListener { view ->
                onItemDoubleClick(item, view)
            }
        }
        MethodTracer.o(9386)
    }

    /**
     * 执行父类处理后，回调麦位点击事件
     */
    private fun bindSeatWithClick(
        context: Context,
        holder: LzViewHolder<*>,
        item: LiveFunSeat,
        position: Int
    ) {
        MethodTracer.i(9387)
        // The base click handling runs first. The click is then forwarded only when clickContract is not
        // null.
        super.onItemClick(context, holder, item, position)
        // 回调给麦位点击事件
        clickContract?.onClick(position, holder.itemView, item)
        MethodTracer.o(9387)
    }

    /// Item长按点击事件回调
    private fun onItemLongClick(holder: LzViewHolder<*>, item: LiveFunSeat, view: View) {
        MethodTracer.i(9388)
        // The holder's root item view is passed on, not the view handed to the listener.
        clickContract?.onLongClick(holder.itemView, item)
        MethodTracer.o(9388)
    }

    /// Item双击事件回调
    private fun onItemDoubleClick(item: LiveFunSeat, view: View) {
        MethodTracer.i(9389)
        clickContract?.onDoubleClick(item)
        MethodTracer.o(9389)
    }
}
