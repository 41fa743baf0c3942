/*
 * Provides the grid adapter item for cross-room PK seats. It accepts only LiveFunSeat items whose
 * seatItemStyle is 8 and binds them through the wrapper layout. convert casts the holder and bean
 * and hands them to bindSeat, which renders the seat and sets up long-press and double-tap
 * handlers. onClick goes through convertSeat, which runs the base click handling before the
 * caller's click callback. Each of the three callbacks may be null, and a null callback makes that
 * gesture do nothing here.
 */
package com.zentezo.hy.live.component.lanmeBex.crossRoomPK.ui.adapter.itemProvider

import android.content.Context
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.live.component.lanmeBex.crossRoomPK.ui.adapter.itemView.LiveLanmeBexCrossRoomPKSeatItemView
import com.zentezo.hy.live.component.lanmeBex.ui.widget.seat.LiveBaseFunSeatItemView
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import com.dorvinia.cylavik.livebusiness.R
import provider.ItemViewProvider

/**
 * 跨房间PK座位
 *
 * @param itemClickListener seatView 点击事件
 * @param itemDoubleClickListener seat 双击事件
 * @param itemLongClickListener seatView 长按事件
 */
@StabilityInferred(parameters = 1)
class LiveRoomOperationCrossRoomPKSeatItemViewProvider(
    private val itemClickListener: ((Int, View, LiveFunSeat) -> Unit)?,
    private val itemDoubleClickListener: ((LiveFunSeat) -> Unit)?,
    private val itemLongClickListener: ((View, LiveFunSeat) -> Unit)?,
) : ItemViewProvider() {

    companion object {}

    /**
     * Every item this provider accepts gets the same span of 16, whatever its position.
     */
    override fun spanSize(): Int {
        return 16
    }


    /**
     * 当前Provider对应的布局
     */
    override fun layoutId(): Int {
        return R.layout.live_room_seating_cross_room_pk_item_view_wrapper
    }

    /**
     * 当前的受ViewHolder 渲染的View 对应的父容器类型
     */
    override fun parentViewType(): Int {
        // Uses the layout resource id as the parent view type as well, so the two values are
        // always equal.
        return layoutId()
    }

    override fun isForViewType(item: Any, position: Int): Boolean {
        // Both conditions must hold: any other item type, or a LiveFunSeat with a different style,
        // is rejected.
        return item is LiveFunSeat && item.seatItemStyle == 8
    }

    override fun convert(context: Context, holder: DevViewHolder, bean: ItemBean, position: Int) {
        // The casts depend on isForViewType having accepted only LiveFunSeat, so any other bean
        // type would throw ClassCastException.
        bindSeat(context, holder as LzViewHolder<LiveFunSeat>, bean as LiveFunSeat, position)
    }

    override fun onClick(context: Context, holder: DevViewHolder, bean: ItemBean, position: Int) {
        convertSeat(context, holder as LzViewHolder<LiveFunSeat>, bean as LiveFunSeat, position)
    }

    /**
     * 渲染每个坑位item
     */
    fun bindSeat(
        context: Context,
        holder: LzViewHolder<LiveFunSeat>,
        seat: LiveFunSeat,
        position: Int
    ) {
        // If the item view is any other type, nothing is rendered and no listeners are attached,
        // so the item keeps whatever state it had before.
        if (holder.itemView is LiveLanmeBexCrossRoomPKSeatItemView) {
            (holder.itemView as LiveBaseFunSeatItemView).apply {
                renderSeat(position, seat)
                // 设置长按事件
                setCustomLongClickListener(fun(view: View) {
                    // Passes the holder's item view, not the view the listener receives.
                    itemLongClickListener?.invoke(
                        holder.itemView,
                        seat
                    )
                })
                /**
                 * 设置双击监听
                 */
                setOnDoubleClickListener(fun(view: View) {
                    itemDoubleClickListener?.invoke(seat)
                })
            }
        }
    }

    /**
     * 点击事件
     */
    fun convertSeat(
        context: Context,
        holder: LzViewHolder<LiveFunSeat>,
        seat: LiveFunSeat,
        position: Int
    ) {
        // Base click handling runs first, and then the external listener gets the adapter
        // position, the item view and the seat.
        super.onClick(context, holder, seat, position)
        itemClickListener?.invoke(position, holder.itemView, seat)
    }

}
