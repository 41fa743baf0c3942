/*
 * Sends a room-info request through a service client and passes the reply to the caller's contract
 * as a business model. requestRoomInfo builds RequestRoomInfo from the room and user ids and hands
 * it to the client with a RoomInfoCallback wrapper. The wrapper reports a failure as
 * onResult(false) with the type and message. It reports success as onResult(true) with the model
 * built by LiveRoomInfoMainRspRoomInfoBizModel.from. The client is created on first use and then
 * shared by every call on the same service instance.
 */
package com.zentezo.hy.live.component.roomInfo.main.network

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.architecture.network.CommonArchitectureNetworkCallContract
import com.zentezo.hy.common.idl.CommonIDLMethodCallback
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.live.component.roomInfo.main.network.model.LiveRoomInfoMainRspRoomInfoBizModel
import fm.lizhi.hy.live.protocol.service.LiveService
import fm.lizhi.hy.live.protocol.service.LiveServiceClient
import fm.lizhi.hy.live.protocol.service.RequestRoomInfo
import fm.lizhi.hy.live.protocol.service.ResponseRoomInfo

class LiveRoomInfoMainNetworkService {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build only one
     * client.
     */
    private val mLiveServiceClient: LiveService by lazy {
        LiveServiceClient().withConfig()
    }

    /**
     * Always returns the same lazily built client, so calls through it share one configured
     * instance.
     */
    fun getLiveServiceClient() : LiveService {
        MethodTracer.i(3455)
        val client = mLiveServiceClient
        MethodTracer.o(3455)
        return client
    }

    fun requestRoomInfo(roomId:Long, userId: Long, callback: CommonArchitectureNetworkCallContract<LiveRoomInfoMainRspRoomInfoBizModel>) {
        MethodTracer.i(3456)
        getLiveServiceClient().roomInfo(
            RequestRoomInfo(roomId,userId),
            RoomInfoCallback(callback)
        )
        MethodTracer.o(3456)
    }

    // onError and onSuccess(ITResponse) keep the interface's default handling
    class RoomInfoCallback(private val contract: CommonArchitectureNetworkCallContract<LiveRoomInfoMainRspRoomInfoBizModel>) :
        CommonIDLMethodCallback<ResponseRoomInfo> {

        /**
         * The failure type is forwarded unchanged as the contract's code, and the message becomes
         * the failure reason.
         */
        override fun onResultFail(type: Int, msg: String) {
            MethodTracer.i(3450)
            contract.onResult(false, code = type, failureReason = msg)
            MethodTracer.o(3450)
        }

        override fun onResultSuccess(result: ResponseRoomInfo) {
            MethodTracer.i(3449)
            // Conversion runs inside the callback, so the contract receives only the business
            // model and never the raw protocol response.
            contract.onResult(true, LiveRoomInfoMainRspRoomInfoBizModel.from(result))
            MethodTracer.o(3449)
        }
    }

    companion object
}
