/*
 * Implements the small-gift network contract with two request paths. Comments go through a
 * hand-built protobuf task, while the float-screen call goes through an IDL service client and
 * converts its reply into a business model. Neither method returns anything: results reach the
 * caller only through the optional callbacks, and a null callback drops them.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.network

import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.idl.CommonIDLMethodCallback
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.live.component.roomGift.smallEffect.network.contract.LiveRoomGiftSmallGiftNetworkContract
import com.zentezo.hy.live.component.roomGift.smallEffect.network.model.LiveRoomGiftSmallGiftFloatScreenResponseBizModel
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf
import fm.lizhi.hy.live.protocol.PollingRequestDataVersionInfo
import fm.lizhi.hy.live.protocol.service.LiveServiceClient
import fm.lizhi.hy.live.protocol.service.RequestLiveFloatScreen
import fm.lizhi.hy.live.protocol.service.ResponseLiveFloatScreen
import app.radar.RadarPollRequestInfo
import app.session2.RequestHeaderBuilder
import scheduler.SchedulerProvider
import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber

class LiveRoomGiftSmallGiftNetworkService :
    LiveRoomGiftSmallGiftNetworkContract {

    /**
     * Built on the first fetchLiveFloatScreen call and reused for every later one;
     * fetchLiveBroadcastComments never touches it.
     */
    private val mServiceClient by lazy {
        LiveServiceClient().withConfig()
    }

    override fun fetchLiveBroadcastComments(innerLiveId: Long, innerPerformanceId: String?, callback: ((responseLiveBroadcastComments: LZLiveBusinessPtlbuf.ResponseLiveBroadcastComments) -> Unit)?) {
        // Each request gets the common header from RequestHeaderBuilder plus the live and
        // performance ids before it is wrapped in the task.
        val request = LZLiveBusinessPtlbuf.RequestLiveBroadcastComments.newBuilder()
        val header = RequestHeaderBuilder.buildHead()
        request.head = header
        request.liveId = innerLiveId
        request.performanceId = innerPerformanceId
        val response = LZLiveBusinessPtlbuf.ResponseLiveBroadcastComments.newBuilder()
        val task = PBRxTask(request, response)
        task.setOP(4642)
        // The task emits the response builder, and this map builds it into the finished message
        // before the subscriber sees it.
        task.observe().map {
                it.build()
            }
            .subscribeOn(SchedulerProvider.mainThread())
            .subscribe(object : BaseSubscriber<LZLiveBusinessPtlbuf.ResponseLiveBroadcastComments>() {
                override fun onSuccess(result: LZLiveBusinessPtlbuf.ResponseLiveBroadcastComments?) {
                    // The server prompt is shown for any delivered result, whatever its rcode. The
                    // callback fires only when rcode is 0, so a null result or any other code
                    // leaves the caller unnotified.
                    PromptUtil.getInstance().showPromptSimple(result?.prompt)
                    if (result != null && result.rcode == 0) {
                        callback?.invoke(result)
                    }
                }
            })
    }

    override fun fetchLiveFloatScreen(
        liveID: Long,
        performanceID: String?,
        type: Int,
        requestInfo: RadarPollRequestInfo,
        onSuccess: ((responseBiz: LiveRoomGiftSmallGiftFloatScreenResponseBizModel) -> Unit)?,
        onFail: ((code: Int, toast: String) -> Unit)?
    ) {
        mServiceClient.liveFloatScreen(
            RequestLiveFloatScreen(
                liveID,
                performanceID,
                requestInfo.let {
                    // Copies the radar polling state into the protocol version info, passing the
                    // trigger type as its raw value.
                    PollingRequestDataVersionInfo(
                        it.currentInterval,
                        it.dataVersion,
                        it.triggerType.value,
                        it.traceID
                    )
                },
                type
            ),
            object : CommonIDLMethodCallback<ResponseLiveFloatScreen> {
                override fun onResultSuccess(result: ResponseLiveFloatScreen) {
                    onSuccess?.invoke(
                        LiveRoomGiftSmallGiftFloatScreenResponseBizModel.from(result)
                    )
                }

                // Code and message are forwarded unchanged; the message becomes the caller's toast
                // argument.
                override fun onResultFail(code: Int, msg: String) {
                    onFail?.invoke(code, msg)
                }

            }
        )
    }

    companion object
}
