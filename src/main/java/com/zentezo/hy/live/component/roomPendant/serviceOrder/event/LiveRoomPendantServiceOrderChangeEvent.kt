/*
 * Carries a live room's service-order change as three values: the current live id, whether the
 * server config held a non-zero live id, and whether its orderUpdate flag equals 1. from() creates
 * the instance and fills all three through the setters before returning it; one built with the
 * bare constructor keeps liveId at -1 and both flags false.
 */
package com.zentezo.hy.live.component.roomPendant.serviceOrder.event

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf
import kotlin.jvm.JvmStatic

class LiveRoomPendantServiceOrderChangeEvent {

    private var liveId: Long =-1  //当前直播Id

    private var hasLiveId: Boolean = false // 接口返回的服务单配置中是否有直播 id

    private var orderUpdated: Boolean = false // 服务单是否更新

    companion object {
        @JvmStatic
        fun from(
            currentLiveId: Long,
            serviceOrderConfig: LZModelsPtlbuf.ServiceOrderConfig
        ): LiveRoomPendantServiceOrderChangeEvent {
            MethodTracer.i(7734)
            return LiveRoomPendantServiceOrderChangeEvent().apply {
                setLiveId(currentLiveId)
                // A config liveId of 0 counts as no live id.
                setHasLiveId(serviceOrderConfig.liveId != 0L)
                setOrderUpdated(isOrderUpdate(serviceOrderConfig))
            }.apply {
                MethodTracer.o(7734)
            }
        }
    }

    fun isOrderUpdate(serviceOrderConfig: LZModelsPtlbuf.ServiceOrderConfig): Boolean {
        MethodTracer.i(7735)
        // Only exactly 1 means updated; 0, 2 or any other value gives false.
        val updated = serviceOrderConfig.orderUpdate == 1
        MethodTracer.o(7735)
        return updated
    }

    fun getLiveId(): Long {
        return liveId
    }

    fun setLiveId(liveId: Long) {
        this.liveId = liveId
    }

    fun getOrderUpdated(): Boolean {
        return orderUpdated
    }

    fun setOrderUpdated(orderUpdated: Boolean) {
        this.orderUpdated = orderUpdated
    }

    fun getHasLiveId(): Boolean {
        return hasLiveId
    }

    fun setHasLiveId(hasLiveId: Boolean) {
        this.hasLiveId = hasLiveId
    }
}
