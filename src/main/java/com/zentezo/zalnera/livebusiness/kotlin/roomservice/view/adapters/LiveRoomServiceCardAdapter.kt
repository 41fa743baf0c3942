/*
 * Renders each RoomConsumptionCardInfo in the list as a RoomServiceItemView. createItemView builds
 * one view per holder, and bindItemView casts the holder's root view back to that type and hands
 * it the card. A null item leaves the reused view showing whatever it was last bound to.
 */
package com.zentezo.zalnera.livebusiness.kotlin.roomservice.view.adapters

import android.view.View
import android.view.ViewGroup

import com.zentezo.hy.basic.ui.adapters.base.BaseRecylerAdapter
import app.viewholder.ViewHolder
import com.zentezo.zalnera.livebusiness.kotlin.roomservice.model.RoomConsumptionCardInfo
import com.zentezo.zalnera.livebusiness.kotlin.roomservice.view.RoomServiceItemView

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class LiveRoomServiceCardAdapter(list: List<RoomConsumptionCardInfo>) :
        BaseRecylerAdapter<RoomConsumptionCardInfo>(list) {
    override fun createItemView(parent: ViewGroup?, viewType: Int): View {
        MethodTracer.enter(105524)
        val view = RoomServiceItemView(parent!!.context)
        MethodTracer.exit(105524)
        return view
    }

    override fun bindItemView(holder: ViewHolder?, position: Int, data: RoomConsumptionCardInfo?) {
        MethodTracer.enter(105525)
        if (data != null) {
            (holder!!.getRootView() as RoomServiceItemView).setData(data)
        }
        MethodTracer.exit(105525)
    }

}
