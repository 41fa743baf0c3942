/*
 * Fetches a live room's service order list for the pendant's view-model layer:
 * requestServiceOrderInfo passes the live id and callback straight to the network service, which
 * is created lazily on first use and then reused. The class extends BaseViewModel2 but keeps no
 * state of its own beyond that network service.
 */
package com.zentezo.hy.live.component.roomPendant.serviceOrder.mvvm.repository

import base.BaseViewModel2
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.roomPendant.serviceOrder.network.LiveRoomPendantServiceOrderNetworkService
import com.zentezo.hy.live.component.roomPendant.serviceOrder.network.contract.LiveRoomPendantServiceOrderNetworkContract
import com.zentezo.hy.live.component.roomPendant.serviceOrder.network.model.LiveRoomPendantServiceOrderBizModel

class LiveRoomPendantServiceOrderRepository : BaseViewModel2() {

    private val networkContract = lazy {
        MethodTracer.i(7740)
        MethodTracer.i(7739)
        val service = LiveRoomPendantServiceOrderNetworkService()
        MethodTracer.o(7739)
        MethodTracer.o(7740)
        service
    }

    fun getNetworkContract(): LiveRoomPendantServiceOrderNetworkContract {
        MethodTracer.i(7741)
        // The first access runs the lazy block; later calls get the same service.
        val value = networkContract.value
        MethodTracer.o(7741)
        return value
    }

    /**
     * onResult gets the order list (empty when the server sends none). Delivery timing and thread
     * are left to the network service.
     */
    fun requestServiceOrderInfo(liveId: Long, onResult: (List<LiveRoomPendantServiceOrderBizModel>) -> Unit) {
        MethodTracer.i(7742)
        getNetworkContract().getServiceOrderInfo(liveId,onResult)
        MethodTracer.o(7742)
    }
}
