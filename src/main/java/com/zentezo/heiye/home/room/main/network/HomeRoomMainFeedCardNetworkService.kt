/*
 * Issues the home card list request through a lazily built LiveServiceClient and adapts its IDL
 * callback to the shared network callback contract. On success, the response is converted with
 * HomeRoomMainFeedCardBizModel.from and reported as successful. On failure, an analysis log
 * carrying the request ids, code and message is posted, then the failure is reported with the same
 * code and message.
 */
package com.zentezo.heiye.home.room.main.network

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.room.main.network.contract.HomeRoomMainFeedCardNetworkContract
import com.zentezo.heiye.home.room.main.network.model.HomeRoomMainFeedCardBizModel
import com.zentezo.hy.base.common.manager.BasicGlobalCheckAnalysisManager
import com.zentezo.hy.common.architecture.network.CommonArchitectureNetworkCallContract
import com.zentezo.hy.common.idl.CommonIDLMethodCallback
import com.zentezo.hy.common.idl.withConfig
import fm.lizhi.hy.live.protocol.service.LiveServiceClient
import fm.lizhi.hy.live.protocol.service.RequestGetHomeCardList
import fm.lizhi.hy.live.protocol.service.ResponseGetHomeCardList

class HomeRoomMainFeedCardNetworkService : HomeRoomMainFeedCardNetworkContract{

    /**
     * The client is built once on first use, and withConfig is applied to it before it is cached.
     */
    private val liveServiceClient by lazy {
        MethodTracer.i(32271)
        val client = LiveServiceClient().withConfig()
        MethodTracer.o(32271)
        client
    }

    private val getLiveServiceClient: LiveServiceClient
        get() {
            MethodTracer.i(32273)
            val value = liveServiceClient
            MethodTracer.o(32273)
            return value
        }

    override fun getHomeFeedCardList(
        performanceId: String,
        tabId: String,
        callback: CommonArchitectureNetworkCallContract<HomeRoomMainFeedCardBizModel>
    ) {
        MethodTracer.i(32274)
        getLiveServiceClient.getHomeCardList(RequestGetHomeCardList(
            performanceId,
            tabId
        ), object : CommonIDLMethodCallback<ResponseGetHomeCardList> {
            // Only isSuccess and the converted data are passed; no code or failure reason is set
            // on this path.
            override fun onResultSuccess(response: ResponseGetHomeCardList) {
                MethodTracer.i(32265)
                callback.onResult(
                    isSuccess = true,
                    data = HomeRoomMainFeedCardBizModel.from(response)
                )
                MethodTracer.o(32265)
            }

            override fun onResultFail(rCode: Int, msg: String) {
                MethodTracer.i(32266)
                // The log message joins both request ids with the returned code and message, so
                // code 500 with msg timeout gives response:[code = 500, msg = timeout].
                BasicGlobalCheckAnalysisManager.get().postAnalysisLog(
                    "HomeRoomMainFeedCardNetworkService",
                    "getHomeFeedCardList",
                    "request:[performanceId = $performanceId tabId = $tabId], response:[code = $rCode, msg = $msg]"
                )
                callback.onResult(
                    isSuccess = false,
                    code = rCode,
                    failureReason = msg
                )
                MethodTracer.o(32266)
            }
        })
        MethodTracer.o(32274)
    }

}
