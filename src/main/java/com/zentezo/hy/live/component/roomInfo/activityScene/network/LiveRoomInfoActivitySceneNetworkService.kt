/*
 * Sends the activity-scene request for a live room to the LiveService client and turns the reply
 * into a business model for the caller's callback. getActivitySceneInfo wraps the id in a request
 * and pairs it with a private callback adapter. On success the adapter builds the model from the
 * response, and on failure it builds an empty model, so the caller hears back either way. With a
 * null callback the request still goes out, but its result is dropped.
 */
package com.zentezo.hy.live.component.roomInfo.activityScene.network

import com.zentezo.hy.common.idl.CommonIDLMethodCallback
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.live.component.roomInfo.activityScene.network.contract.LiveRoomInfoActivitySceneNetworkContract
import com.zentezo.hy.live.component.roomInfo.activityScene.network.model.LiveRoomInfoActivitySceneInfoBizModel
import fm.lizhi.hy.live.protocol.service.LiveService
import fm.lizhi.hy.live.protocol.service.LiveServiceClient
import fm.lizhi.hy.live.protocol.service.RequestGetActivitySceneInfo
import fm.lizhi.hy.live.protocol.service.ResponseGetActivitySceneInfo

class LiveRoomInfoActivitySceneNetworkService : LiveRoomInfoActivitySceneNetworkContract {
    companion object {}

    /**
     * The client is created on the first request and reused for later ones.
     */
    private val mLiveServiceClient: LiveService by lazy { LiveServiceClient().withConfig() }

    override fun getActivitySceneInfo(
        liveId: Long,
        callback: ((bizModel: LiveRoomInfoActivitySceneInfoBizModel) -> Unit)?
    ) {
        mLiveServiceClient.getActivitySceneInfo(
            RequestGetActivitySceneInfo(liveId),
            ActivitySceneInfoCallback(callback)
        )
    }

    private class ActivitySceneInfoCallback(
        private val callback: ((LiveRoomInfoActivitySceneInfoBizModel) -> Unit)?
    ) : CommonIDLMethodCallback<ResponseGetActivitySceneInfo> {

        /**
         * Code and msg are dropped here, so the caller gets no failure detail.
         */
        override fun onResultFail(code: Int, msg: String) {
            // A failed request still reports back, with an empty model
            callback?.invoke(LiveRoomInfoActivitySceneInfoBizModel())
        }

        override fun onResultSuccess(result: ResponseGetActivitySceneInfo) {
            // The model's from function does the conversion from the raw response.
            callback?.invoke(LiveRoomInfoActivitySceneInfoBizModel.from(result))
        }
    }
}
