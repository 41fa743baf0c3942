/*
 * Fetches the service orders for a live room through the user asset RPC client and hands them to a
 * caller's callback as business models. getServiceOrderInfo builds a request from the live id and
 * wraps the callback in a new ServiceOrderCallback. On a successful result, each protocol order is
 * mapped through LiveRoomPendantServiceOrderBizModel.from. The client is built lazily with
 * withConfig and shared by all requests from the same service instance.
 */
package com.zentezo.hy.live.component.roomPendant.serviceOrder.network

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.idl.CommonIDLMethodCallback
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.live.component.roomPendant.serviceOrder.network.contract.LiveRoomPendantServiceOrderNetworkContract
import com.zentezo.hy.live.component.roomPendant.serviceOrder.network.model.LiveRoomPendantServiceOrderBizModel
import com.zentezo.itnet.lthrift.service.ITResponse
import fm.lizhi.hy.asset.protocol.service.GetServiceOrderInfoRequest
import fm.lizhi.hy.asset.protocol.service.GetServiceOrderInfoResponse
import fm.lizhi.hy.asset.protocol.service.UserAssetServiceClient

/**
 *    desc  : 直播间挂件 服务订单 网络服务
 */
class LiveRoomPendantServiceOrderNetworkService : LiveRoomPendantServiceOrderNetworkContract {
    /**
     * Adapts the RPC callback interface to a plain list callback. A fresh instance per request
     * keeps concurrent requests from mixing up their callbacks.
     */
    private class ServiceOrderCallback(
        private val callback: ((List<LiveRoomPendantServiceOrderBizModel>) -> Unit)?
    ): CommonIDLMethodCallback<GetServiceOrderInfoResponse?> {

        /**
         * A null response and a null order list both become an empty list, so the callback never
         * receives null. For example, a response with 3 orders yields 3 models in the same order.
         * If the callback is null, nothing is delivered.
         */
        private fun dispatchServiceOrders(serviceOrderList: GetServiceOrderInfoResponse?) {
            MethodTracer.i(7750)
            callback?.invoke(
                serviceOrderList?.serviceOrderList?.map { LiveRoomPendantServiceOrderBizModel.from(it) }
                    ?: arrayListOf()
            )
            MethodTracer.o(7750)
        }

        /**
         * Nothing is reported on this path, so observers keep whatever list they held before.
         */
        override fun onResultFail(code: Int, msg: String) {
            MethodTracer.i(7751)
            MethodTracer.o(7751)
        }

        override fun onError(e: Exception) {
            MethodTracer.i(7752)
            // The qualified super call uses the interface's default handling, and the list
            // callback is not invoked for exceptions.
            super<CommonIDLMethodCallback>.onError(e)
            MethodTracer.o(7752)
        }

        override fun onSuccess(response: ITResponse<GetServiceOrderInfoResponse?>) {
            MethodTracer.i(7753)
            // The raw response is left to the interface's default handling. Orders reach the
            // caller only through onResultSuccess.
            super<CommonIDLMethodCallback>.onSuccess(response)
            MethodTracer.o(7753)
        }

        override fun onResultSuccess(data: GetServiceOrderInfoResponse?) {
            MethodTracer.i(7754)
            dispatchServiceOrders(data)
            MethodTracer.o(7754)
        }
    }

    /**
     * The configured client is built once per service instance and reused afterwards.
     */
    private val mUserAssetServiceClient by lazy {
        MethodTracer.i(7756)
        val clazz = UserAssetServiceClient().withConfig<UserAssetServiceClient>()
        MethodTracer.o(7756)
        return@lazy clazz
    }

    fun getUserAssetServiceClient(): UserAssetServiceClient {
        MethodTracer.i(7758)
        val clazz = mUserAssetServiceClient.apply {
            MethodTracer.o(7758)
        }
        return clazz
    }

    override fun getServiceOrderInfo(
        liveId: Long,
        callback: ((List<LiveRoomPendantServiceOrderBizModel>) -> Unit)?
    ) {
        MethodTracer.i(7759)
        getUserAssetServiceClient().getServiceOrderInfo(
            GetServiceOrderInfoRequest(liveId),
            ServiceOrderCallback(callback)
        )
        MethodTracer.o(7759)
    }
}
