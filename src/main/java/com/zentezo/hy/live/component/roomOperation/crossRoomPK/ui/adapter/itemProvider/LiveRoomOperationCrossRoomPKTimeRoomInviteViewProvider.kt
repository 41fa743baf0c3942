/*
 * Shows one cross-room PK room model in its item view inside a multi-type adapter, and passes the
 * view's invite click, with that model, to an optional callback given to the constructor.
 * matchesItem claims an item by its type, convert casts the holder and bean, and bindData fills
 * the view and wires the click. The layout resource id also serves as the view type.
 */
package com.zentezo.hy.live.component.roomOperation.crossRoomPK.ui.adapter.itemProvider

import android.content.Context

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.network.model.LiveRoomOperationCrossRoomPKRoomBizModel
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.ui.widget.LiveRoomOperationCrossRoomPKRoomItemView
import com.dorvinia.cylavik.livebusiness.R

import ui.adapter.ViewHolderProvider

/**
 * 房间可被邀请的房间选Item
 */
class LiveRoomOperationCrossRoomPKTimeRoomInviteViewProvider(
    private var inviteClickListener: ((LiveRoomOperationCrossRoomPKRoomBizModel) -> Unit)? = null
) : ViewHolderProvider() {

    override fun getLayoutRes(): Int {
        return R.layout.live_room_operation_cross_room_pk_room_invite_item_provider
    }

    /**
     * The choice rests on runtime type alone, and position is ignored, so every
     * LiveRoomOperationCrossRoomPKRoomBizModel in the list gets this layout.
     */
    override fun matchesItem(item: Any, position: Int): Boolean {
        MethodTracer.i(4995)
        val matchesItem = item is LiveRoomOperationCrossRoomPKRoomBizModel
        MethodTracer.o(4995)
        return matchesItem
    }

    /**
     * Returns the same id as getLayoutRes, so view type and layout stay paired.
     */
    override fun getViewType(): Int {
        return R.layout.live_room_operation_cross_room_pk_room_invite_item_provider

    }

    /**
     * Both casts are unchecked. They rely on matchesItem having admitted only the model type and
     * on the holder being an LzViewHolder, or a ClassCastException follows.
     */
    override fun convert(context: Context, holder: DevViewHolder, bean: ItemBean, position: Int) {
        MethodTracer.i(4997)
        bindData(context, holder as LzViewHolder<*>, bean as LiveRoomOperationCrossRoomPKRoomBizModel, position)
        MethodTracer.o(4997)

    }


    fun bindData(
        context: Context,
        holder: LzViewHolder<*>,
        model: LiveRoomOperationCrossRoomPKRoomBizModel,
        position: Int
    ) {
        MethodTracer.i(4996)
        // The layout's root view must be a LiveRoomOperationCrossRoomPKRoomItemView, or this cast
        // throws.
        val pkItemView = holder.itemView as LiveRoomOperationCrossRoomPKRoomItemView
        pkItemView.setData(model)
        // The lambda captures the model of this bind. It reads the listener at click time, so a
        // null listener makes the click do nothing.
        pkItemView.setOnInviteClick {
            MethodTracer.i(4994)
            MethodTracer.i(4993)
            getInviteClickListener()?.invoke(model)
            MethodTracer.o(4993)
            MethodTracer.o(4994)
        }
        MethodTracer.o(4996)
    }

    fun getInviteClickListener(): ((LiveRoomOperationCrossRoomPKRoomBizModel) -> Unit)? {
        return inviteClickListener
    }

}
