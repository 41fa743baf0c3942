/*
 * Three room-info edit calls share one shape. Each builds a request with a fresh head, hands it to
 * PBRxTask with an empty response builder and its op, builds the filled builder into the immutable
 * response, and reports it on the main thread. On success the callback gets the response. On error
 * it gets null, after BaseSubscriber's own error handling has run. saveMyLiveInfo also hands back
 * a LiveInfoSaveResult made from its input, whether the request succeeds or not.
 */
package com.zentezo.hy.live.service.roomInfo.platform.wrapper.scene

import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf
import com.dorvinia.cylavik.protocol.LZLivePtlbuf
import com.zentezo.hy.live.component.common.bean.LivePageSource
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.service.common.wrapper.LivePageWrapper
import com.zentezo.hy.live.service.roomInfo.bean.LiveInfoSaveResult
import com.zentezo.hy.live.service.roomInfo.bean.LiveSaveRoomInfoBean
import com.zentezo.hy.live.service.roomInfo.platform.contract.scene.LiveIEditRoomInfoScene
import com.zentezo.zalnera.ZalneRaBusiness
import app.session2.RequestHeaderBuilder
import scheduler.SchedulerProvider

/**
 * Sends the room-info edit requests for a page (the same requests and ops as the edit network
 * service) and hands each raw response back on the main thread; a failed request calls back with
 * a null response.
 */
class LiveRoomInfoSceneWrapper(pageSource: LivePageSource) :
    LivePageWrapper(pageSource),
    LiveIEditRoomInfoScene {

    /**
     * The state argument goes into the request unchanged. The callback runs once per request, with
     * the built response or with null.
     */
    override fun fetchMyLiveInfo(state: Int, callback: (rsp: LZLivePtlbuf.ResponseMyLives?) -> Unit) {
        val request = LZLivePtlbuf.RequestMyLives.newBuilder()
        request.state = state
        request.head = RequestHeaderBuilder.buildHead()
        // The task fills the builder it was given. map casts it back to that builder type and
        // builds the message, and observeOn moves both outcomes to the main thread before the
        // callback runs.
        PBRxTask(request, LZLivePtlbuf.ResponseMyLives.newBuilder()).apply { setOP(372) }
            .observe()
            .map { (it as LZLivePtlbuf.ResponseMyLives.Builder).build() }
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(object : BaseSubscriber<LZLivePtlbuf.ResponseMyLives>() {
                override fun onSuccess(response: LZLivePtlbuf.ResponseMyLives) {
                    callback(response)
                }

                override fun onError(e: Throwable) {
                    // super.onError runs before the null callback, so whatever BaseSubscriber does
                    // with the error has already happened when the caller learns of the failure.
                    super.onError(e)
                    callback(null)
                }
            })
    }

    override fun saveMyLiveInfo(
        info: LiveSaveRoomInfoBean,
        callback: (rsp: ZalneRaBusiness.ResponseLZPPSaveLiveInfo?, result: LiveInfoSaveResult) -> Unit
    ) {
        // liveId is always set. The other fields are set only when the info carries them, so one
        // bean can save any mix of edits.
        val request = ZalneRaBusiness.RequestLZPPSaveLiveInfo.newBuilder()
        request.head = RequestHeaderBuilder.buildHead()
        request.liveId = info.liveId
        // Null fields stay unset, so only the edited values are sent; the cover goes as its bytes
        // and a labelId of zero or less is left out.
        info.title?.let { request.title = it }
        info.intro?.let { request.intro = it }
        info.cover?.let { request.setCoverBytes(it) }
        info.welcome?.let { request.welcome = it }
        if (info.labelId > 0) {
            request.labelId = info.labelId
        }
        // The result is built once, before sending, and the same object reaches both the success
        // and the failure callback. A caller that patches its local copies from result has to
        // check rsp for null first, because result is present even when the save failed.
        val result = LiveInfoSaveResult(info)
        PBRxTask(request, ZalneRaBusiness.ResponseLZPPSaveLiveInfo.newBuilder()).apply { setOP(12597) }
            .observe()
            .map { (it as ZalneRaBusiness.ResponseLZPPSaveLiveInfo.Builder).build() }
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(object : BaseSubscriber<ZalneRaBusiness.ResponseLZPPSaveLiveInfo>() {
                override fun onSuccess(response: ZalneRaBusiness.ResponseLZPPSaveLiveInfo) {
                    callback(response, result)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // A failed save still hands back the values that were sent, paired with a null
                    // response.
                    callback(null, result)
                }
            })
    }

    /**
     * No room id is taken from the caller. The request reads the player's current room when it is
     * built, so calling this after the room changes asks about the new room.
     */
    override fun fetchLiveCoverAuditStatus(callback: (rsp: LZLiveBusinessPtlbuf.ResponseMyLiveCoverStatus?) -> Unit) {
        val request = LZLiveBusinessPtlbuf.RequestMyLiveCoverStatus.newBuilder()
        request.head = RequestHeaderBuilder.buildHead()
        // The status asked for is that of the room the player holds now.
        request.liveId = LivePlayerHelper.getInstance().liveId
        PBRxTask(request, LZLiveBusinessPtlbuf.ResponseMyLiveCoverStatus.newBuilder()).apply { setOP(4645) }
            .observe()
            .map { (it as LZLiveBusinessPtlbuf.ResponseMyLiveCoverStatus.Builder).build() }
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(object : BaseSubscriber<LZLiveBusinessPtlbuf.ResponseMyLiveCoverStatus>() {
                override fun onSuccess(response: LZLiveBusinessPtlbuf.ResponseMyLiveCoverStatus) {
                    callback(response)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    callback(null)
                }
            })
    }
}
