/*
 * Sends three protobuf requests for the live-room info editor: loading the user's lives for a
 * given state, saving edited room fields, and reading the cover audit status. Each request goes
 * through a PBRxTask with its own op code. Each method builds the request with a fresh header,
 * casts the task's emission to the matching response builder, builds it, and moves to the main
 * thread before the subscriber runs. On success every subscriber shows any server prompt, logs the
 * response as JSON, and treats an rcode of zero as success. Results reach the caller only through
 * the callback it passes in, and the class keeps no fields of its own.
 */
package com.zentezo.hy.live.component.roomInfo.edit.network

import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomInfo.edit.network.contract.LiveRoomInfoEditNetworkContract
import com.zentezo.hy.live.component.roomInfo.edit.network.model.LiveRoomInfoEditCoverAuditStatusBizModel
import com.zentezo.hy.live.component.roomInfo.edit.network.model.LiveRoomInfoEditMyLiveInfoBizModel
import com.zentezo.hy.live.component.roomInfo.edit.network.model.LiveRoomInfoEditSaveInfoBizModel
import com.zentezo.hy.live.component.roomInfo.edit.util.LiveRoomInfoEditLogUtil
import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf
import com.dorvinia.cylavik.protocol.LZLivePtlbuf
import app.session2.RequestHeaderBuilder
import app.text.JsonUtils2
import scheduler.SchedulerProvider
import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber

class LiveRoomInfoEditNetworkService : LiveRoomInfoEditNetworkContract {

    /**
     * The callback gets a model built from the response when rcode is zero, and an empty default
     * model on a non-zero rcode or an error. So it fires once on each of those paths, and a
     * failure looks to the caller like an empty result.
     */
    override fun fetchMyLiveInfo(state: Int, callback: (LiveRoomInfoEditMyLiveInfoBizModel) -> Unit) {
        val request = LZLivePtlbuf.RequestMyLives.newBuilder()
        val responseBuilder = LZLivePtlbuf.ResponseMyLives.newBuilder()
        request.state = state
        request.head = RequestHeaderBuilder.buildHead()
        val pbRxTask = PBRxTask(request, responseBuilder).apply { setOP(372) }
        // The map casts the emitted object to the ResponseMyLives builder. If the cast throws,
        // RxJava routes the exception to onError, where the caller still receives an empty model.
        pbRxTask.observe()
            .map { (it as LZLivePtlbuf.ResponseMyLives.Builder).build() }
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(object : BaseSubscriber<LZLivePtlbuf.ResponseMyLives>() {
                override fun onSuccess(response: LZLivePtlbuf.ResponseMyLives) {
                    handleResponse(response)
                }

                private fun handleResponse(response: LZLivePtlbuf.ResponseMyLives) {
                    if (response.hasPrompt()) {
                        // The prompt is shown before rcode is checked, so a server message appears
                        // even when the request failed.
                        PromptUtil.getInstance().showPromptSimple(response.prompt)
                    }
                    LiveRoomInfoEditLogUtil.getLogProvider().logInfoWithArgs(
                        "LiveRoomInfoEditNetworkService",
                        "fetchMyLiveInfo",
                        "ResponseMyLives onSuccess:%s",
                        JsonUtils2.toJson(response)
                    )
                    if (response.rcode == 0) {
                        callback(LiveRoomInfoEditMyLiveInfoBizModel.from(response))
                    } else {
                        LiveRoomInfoEditLogUtil.getLogProvider().logInfoWithArgs(
                            "LiveRoomInfoEditNetworkService",
                            "fetchMyLiveInfo",
                            "ResponseMyLives resp.rcode = " + response.rcode
                        )
                        // A default-constructed model stands in for the result here so the
                        // caller's callback is still reached on a non-zero rcode.
                        callback(LiveRoomInfoEditMyLiveInfoBizModel())
                    }
                }

                override fun onError(e: Throwable) {
                    // The base subscriber's error handling runs first. The failure is then logged,
                    // and the callback receives an empty model so the caller is not left waiting.
                    super.onError(e)
                    LiveRoomInfoEditLogUtil.getLogProvider().logErrorWithArgs(
                        "LiveRoomInfoEditNetworkService",
                        "fetchMyLiveInfo",
                        "ResponseMyLives onError:%s",
                        e
                    )
                    callback(LiveRoomInfoEditMyLiveInfoBizModel())
                }
            })
    }

    /**
     * The save outcome is reduced to a Boolean: true only when the server answers with rcode zero,
     * and false for any other rcode or any error.
     */
    override fun saveCurrentLiveInfo(info: LiveRoomInfoEditSaveInfoBizModel, callback: (Boolean) -> Unit) {
        val request = ZalneRaBusiness.RequestLZPPSaveLiveInfo.newBuilder()
        val response = ZalneRaBusiness.ResponseLZPPSaveLiveInfo.newBuilder()
        request.head = RequestHeaderBuilder.buildHead()
        // The live id comes from the LivePlayerHelper singleton, so the save targets whichever
        // live that helper currently holds rather than anything carried in info.
        request.liveId = LivePlayerHelper.getInstance().liveId
        // A null field leaves the builder field unset. For example, an info with only a title
        // sends the head, liveId and title.
        info.title?.let {
            request.title = it
        }
        info.intro?.let {
            request.intro = it
        }
        info.cover?.let {
            request.setCoverBytes(it)
        }
        info.welcome?.let {
            request.welcome = it
        }
        // A labelId of zero or less is not sent.
        if (info.labelId > 0) {
            request.labelId = info.labelId
        }
        // The log reads the values back from the request builder, so an unset field prints its
        // protobuf default. For example, a labelId of -1 in info is not sent and logs as 0.
        LiveRoomInfoEditLogUtil.getLogProvider().logInfoWithArgs(
            "LiveRoomInfoEditNetworkService",
            "saveCurrentLiveInfo",
            "title : ${request.title}, intro: ${request.intro}, cover: ${request.cover}, welcome: ${request.welcome}, labelId: ${request.labelId}"
        )
        PBRxTask(request, response).apply { setOP(12597) }
            .observe()
            .map { (it as ZalneRaBusiness.ResponseLZPPSaveLiveInfo.Builder).build() }
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(object : BaseSubscriber<ZalneRaBusiness.ResponseLZPPSaveLiveInfo>() {
                override fun onSuccess(response: ZalneRaBusiness.ResponseLZPPSaveLiveInfo) {
                    handleResponse(response)
                }

                private fun handleResponse(response: ZalneRaBusiness.ResponseLZPPSaveLiveInfo) {
                    if (response.hasPrompt()) {
                        PromptUtil.getInstance().showPromptSimple(response.prompt)
                    }
                    LiveRoomInfoEditLogUtil.getLogProvider().logInfoWithArgs(
                        "LiveRoomInfoEditNetworkService",
                        "saveCurrentLiveInfo",
                        "ResponseLZPPSaveLiveInfo onSuccess:%s",
                        JsonUtils2.toJson(response)
                    )
                    // Any non-zero rcode becomes false. The rcode itself is not passed on, and the
                    // server prompt shown above is the only detail the user sees.
                    if (response.rcode == 0) {
                        callback(true)
                    } else {
                        callback(false)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    LiveRoomInfoEditLogUtil.getLogProvider().logErrorWithArgs(
                        "LiveRoomInfoEditNetworkService",
                        "saveCurrentLiveInfo",
                        "ResponseLZPPSaveLiveInfo onError:%s",
                        e
                    )
                    // Returning false here means the callback is invoked on the error path as well
                    // as the success path.
                    callback(false)
                }
            })
    }

    /**
     * Unlike the other two calls, this callback fires only when rcode is zero. On a non-zero rcode
     * or an error it is never invoked, so callers get no signal for those outcomes.
     */
    override fun fetchLiveCoverAuditStatus(callback: (LiveRoomInfoEditCoverAuditStatusBizModel) -> Unit) {
        val request = LZLiveBusinessPtlbuf.RequestMyLiveCoverStatus.newBuilder()
        val responseBuilder = LZLiveBusinessPtlbuf.ResponseMyLiveCoverStatus.newBuilder()
        request.head = RequestHeaderBuilder.buildHead()
        request.liveId = LivePlayerHelper.getInstance().liveId
        PBRxTask(request, responseBuilder).apply { setOP(4645) }
            .observe()
            .map { (it as LZLiveBusinessPtlbuf.ResponseMyLiveCoverStatus.Builder).build() }
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(object : BaseSubscriber<LZLiveBusinessPtlbuf.ResponseMyLiveCoverStatus>() {
                override fun onSuccess(response: LZLiveBusinessPtlbuf.ResponseMyLiveCoverStatus) {
                    handleResponse(response)
                }

                private fun handleResponse(response: LZLiveBusinessPtlbuf.ResponseMyLiveCoverStatus) {
                    if (response.hasPrompt()) {
                        PromptUtil.getInstance().showPromptSimple(response.prompt)
                    }
                    LiveRoomInfoEditLogUtil.getLogProvider().logInfoWithArgs(
                        "LiveRoomInfoEditNetworkService",
                        "fetchLiveCoverAuditStatus",
                        "ResponseMyLiveCoverStatus onSuccess:%s",
                        JsonUtils2.toJson(response)
                    )
                    // The audit status model is built straight from the response only after the
                    // rcode check passes.
                    if (response.rcode == 0) {
                        callback(LiveRoomInfoEditCoverAuditStatusBizModel.from(response))
                    }
                }

                override fun onError(e: Throwable) {
                    // The error is handled by the base subscriber and then logged, and nothing
                    // further is reported to the caller.
                    super.onError(e)
                    LiveRoomInfoEditLogUtil.getLogProvider().logErrorWithArgs(
                        "LiveRoomInfoEditNetworkService",
                        "fetchLiveCoverAuditStatus",
                        "ResponseMyLiveCoverStatus onError:%s",
                        e
                    )
                }
            })
    }

    companion object
}
