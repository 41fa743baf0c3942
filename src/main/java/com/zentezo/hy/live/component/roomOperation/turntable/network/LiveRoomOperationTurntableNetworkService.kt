/*
 * Sends a live room's two turntable requests through one shared service client and turns the
 * responses into business models for the caller's callback. fetchTurntableList and startTurntable
 * each build a request from the ids and hand it, with a callback object, to the client. The client
 * is created on first use. The start callback always reports back: an error yields an empty info
 * model, and a success first shows any prompt the server sent and then passes the converted
 * turntable info. The list callback reports only on success, so a failed list fetch leaves the
 * caller's callback uncalled.
 */
package com.zentezo.hy.live.component.roomOperation.turntable.network

import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.idl.CommonIDLMethodCallback
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.live.component.roomOperation.turntable.network.contract.LiveRoomOperationTurntableNetworkContract
import com.zentezo.hy.live.component.roomOperation.turntable.network.model.LiveRoomOperationTurntableInfoBizModel
import com.zentezo.hy.live.component.roomOperation.turntable.network.model.LiveRoomOperationTurntableTypeInfoListBizModel
import com.zentezo.hy.live.component.roomOperation.turntable.util.LiveRoomOperationTurntableLogUtil
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import fm.lizhi.hy.live.protocol.service.LiveServiceClient
import fm.lizhi.hy.live.protocol.service.RequestGetTurntableTypeList
import fm.lizhi.hy.live.protocol.service.RequestStartTurntable
import fm.lizhi.hy.live.protocol.service.ResponseGetTurntableTypeList
import fm.lizhi.hy.live.protocol.service.ResponseStartTurntable

class LiveRoomOperationTurntableNetworkService : LiveRoomOperationTurntableNetworkContract {
    /**
     * Adapts the start response for the caller; when the callback is null, only the logging and
     * the prompt happen.
     */
    class TurntableStartCallback(private val callback: ((LiveRoomOperationTurntableInfoBizModel) -> Unit)?) :
        MethodCallback<ITResponse<ResponseStartTurntable>> {
        override fun onError(e: Exception) {
            // The caller still gets a model on error: a fresh one with resultOptionId 0 and no
            // type info, which reads as "no result".
            callback?.invoke(LiveRoomOperationTurntableInfoBizModel())
            LiveRoomOperationTurntableLogUtil.getLogProvider()
                .e(
                    TAG,
                    "startTurntable - onError",
                    "error message = ${e?.message}"
                )
        }

        override fun onSuccess(response: ITResponse<ResponseStartTurntable>) {
            LiveRoomOperationTurntableLogUtil.getLogProvider()
                .e(TAG, "startTurntable - onSuccess", "code = ${response?.code}")
            // The prompt is shown before the callback runs, so the server's message appears
            // whatever the caller does next.
            PromptUtil.getInstance().showPromptFromProto(response?.data?.prompt)
            // A missing data or turntableInfo reaches from() as null and yields the same empty
            // model as the error path.
            callback?.invoke(LiveRoomOperationTurntableInfoBizModel.from(response?.data?.turntableInfo))
        }
    }

    companion object {
        private const val TAG = "LiveRoomOperationTurntableNetworkService"
    }

    /**
     * Built on the first call to getLiveServiceClient and reused for every later request; the
     * result of withConfig is cast back to the client type.
     */
    private val mLiveServiceClient: LiveServiceClient by lazy {
        LiveServiceClient().withConfig() as LiveServiceClient
    }

    fun getLiveServiceClient(): LiveServiceClient {
        return mLiveServiceClient
    }

    override fun fetchTurntableList(
        liveId: Long,
        callback: ((LiveRoomOperationTurntableTypeInfoListBizModel) -> Unit)?
    ) {
        getLiveServiceClient().getTurntableTypeList(
            RequestGetTurntableTypeList(liveId),
            TurntableTypeListCallback(callback)
        )
    }

    override fun startTurntable(
        liveId: Long,
        turntableId: Long,
        callback: ((LiveRoomOperationTurntableInfoBizModel) -> Unit)?
    ) {
        getLiveServiceClient().startTurntable(
            RequestStartTurntable(liveId, turntableId),
            TurntableStartCallback(callback)
        )
    }

    class TurntableTypeListCallback(
        private val callback: ((LiveRoomOperationTurntableTypeInfoListBizModel) -> Unit)?
    ) : CommonIDLMethodCallback<ResponseGetTurntableTypeList> {
        override fun onResultSuccess(result: ResponseGetTurntableTypeList) {
            callback?.invoke(LiveRoomOperationTurntableTypeInfoListBizModel.from(result))
        }

        override fun onResultFail(code: Int, msg: String) {
            // 失败时不回调
        }
    }
}
