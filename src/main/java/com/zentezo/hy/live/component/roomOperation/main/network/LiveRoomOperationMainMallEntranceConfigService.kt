/*
 * Requests the mall entrance configuration for a live room and game room through a
 * LiveServiceClient that is created lazily. fetchMallEntranceConfig wraps the caller's optional
 * callback in MallEntranceConfigCallback and returns the client's Future. On success with code 0
 * and non-null data, the callback first shows the response's prompt and then passes the converted
 * config model on.
 */
package com.zentezo.hy.live.component.roomOperation.main.network

import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.live.component.roomOperation.main.network.contract.LiveRoomOperationMainMallEntranceConfigContract
import com.zentezo.hy.live.component.roomOperation.main.network.model.LiveRoomOperationMainMallEntranceConfigBizModel
import com.zentezo.itnet.lthrift.service.Future
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import fm.lizhi.hy.live.protocol.service.LiveServiceClient
import fm.lizhi.hy.live.protocol.service.RequestGetMallEntranceConfig
import fm.lizhi.hy.live.protocol.service.ResponseGetMallEntranceConfig

/**
 * 描述: 主操作项商城配置网络请求 Service
 */
class LiveRoomOperationMainMallEntranceConfigService :
    LiveRoomOperationMainMallEntranceConfigContract {

    companion object {}

    /**
     * 直播服务 client
     */
    private val mLiveServiceClient by lazy {
        // Built on the first fetch and reused by later fetches on the same service instance.
        LiveServiceClient().withConfig()
    }

    /**
     * 商城配置请求回调
     */
    private class MallEntranceConfigCallback(private val callback: ((LiveRoomOperationMainMallEntranceConfigBizModel?) -> Unit)?) :
        MethodCallback<ITResponse<ResponseGetMallEntranceConfig>> {
        override fun onSuccess(response: ITResponse<ResponseGetMallEntranceConfig>) {
            // Only code 0 with non-null data reaches the caller. Other codes, null data and errors
            // never invoke the callback.
            if (response == null) return
            if (response.code == 0) {
                response.data?.let {
                    PromptUtil.getInstance().showPromptFromProto(it.prompt)
                    // The callback is nullable, so with no callback the response is only used for
                    // its prompt.
                    callback?.invoke(LiveRoomOperationMainMallEntranceConfigBizModel.from(it.mallEntranceConfig))
                }
            }
        }

        /**
         * Failures are swallowed, and the caller gets no notice of them.
         */
        override fun onError(exception: Exception) {
        }
    }


    override fun fetchMallEntranceConfig(
        liveId: Long,
        gameRoomId: Long,
        callback: ((LiveRoomOperationMainMallEntranceConfigBizModel?) -> Unit)?
    ): Future {
        val req = RequestGetMallEntranceConfig(liveId, gameRoomId)
        return mLiveServiceClient.getMallEntranceConfig(
            req,
            MallEntranceConfigCallback(callback)
        )
    }
}
