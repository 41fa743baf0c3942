/*
 * Fetches the home quick-enter-room info from the live service and turns it into a
 * HomeRoomQuickEnterRoomBizModel for the caller. fetchQuickEnterRoomData sends an empty request
 * through a client that is built lazily. QuickEnterRoomCallback logs every reply or error before
 * it decides what to pass on. The success function is called only for a response whose code is 0.
 */
package com.zentezo.heiye.home.room.quickEnterRoom.network

import com.zentezo.heiye.home.room.main.utils.HomeRoomMainLogUtil
import com.zentezo.heiye.home.room.quickEnterRoom.network.contract.HomeRoomQuickEnterRoomNetworkContract
import com.zentezo.heiye.home.room.quickEnterRoom.network.model.HomeRoomQuickEnterRoomBizModel
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback

import app.text.JsonUtils2

import fm.lizhi.hy.live.protocol.service.LiveServiceClient
import fm.lizhi.hy.live.protocol.service.RequestGetHomeQuickEnterRoomInfo
import fm.lizhi.hy.live.protocol.service.ResponseGetHomeQuickEnterRoomInfo

class HomeRoomQuickEnterRoomNetworkService : HomeRoomQuickEnterRoomNetworkContract {

    companion object {}

    /**
     * withConfig builds and configures the client on the first fetch, and later fetches reuse it.
     */
    private val liveServiceLazy = lazy {
        LiveServiceClient().withConfig()
    }
    private val mLiveService get() = liveServiceLazy.value

    override fun fetchQuickEnterRoomData(
        success: ((HomeRoomQuickEnterRoomBizModel?) -> Unit)?,
    ) {
        mLiveService.getHomeQuickEnterRoomInfo(
            RequestGetHomeQuickEnterRoomInfo(),
            QuickEnterRoomCallback(success)
        )
    }

    /**
     * Holds the caller's function; when the function is null, the reply is only logged.
     */
    class QuickEnterRoomCallback(private val function: ((HomeRoomQuickEnterRoomBizModel?) -> Unit)?)
        : MethodCallback<ITResponse<ResponseGetHomeQuickEnterRoomInfo>> {
        override fun onSuccess(resoponse: ITResponse<ResponseGetHomeQuickEnterRoomInfo>) {
            HomeRoomMainLogUtil.getLogProvider().logNetwork(
                "HomeRoomQuickEnterRoomNetworkService",
                "fetchQuickEnterRoomData",
                "result = ${JsonUtils2.toJson(resoponse)}"
            )
            // Only a successful response (code 0) is passed on to the callback
            resoponse?.takeIf { it.code == 0 }?.let {
                function?.invoke(HomeRoomQuickEnterRoomBizModel.from(it.data))
            }
        }

        /**
         * Errors are only logged and the success function is not called, so the caller gets no
         * result for this request.
         */
        override fun onError(exception: Exception) {
            HomeRoomMainLogUtil.getLogProvider().logNetwork(
                "HomeRoomQuickEnterRoomNetworkService",
                "fetchQuickEnterRoomData",
                "exception = ${exception?.message}"
            )
        }
    }
}
