/*
 * Fetches the room's float screen data on a repeating job and hands each parsed result to a
 * registered callback. startPolling registers a PollingTask with the shared LiveJobManager. On
 * each tick the task calls requestLiveBroadcastComments, which sends liveID and performanceID
 * through the network service and writes the server's performanceID and interval back into this
 * object. It then unzips and parses the payload and invokes the callback. pausePolling and
 * resumePolling toggle the same task, and stopPolling unregisters it and drops the callback.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.service

import app.patch.ZipUtils2
import com.google.protobuf.ByteString
import com.zentezo.hy.live.component.roomGift.smallEffect.bean.LiveFloatScreenRespData
import com.zentezo.hy.live.component.roomGift.smallEffect.network.LiveRoomGiftSmallGiftNetworkService
import com.zentezo.hy.live.component.roomGift.smallEffect.network.contract.LiveRoomGiftSmallGiftNetworkContract
import com.zentezo.hy.live.component.roomGift.smallEffect.service.contract.LiveRoomGiftSmallEffectFloatScreenContract
import com.zentezo.hy.live.component.roomGift.smallEffect.util.LiveRoomGiftSmallEffectLogUtil
import com.zentezo.hy.live.service.common.intervalTask.manager.LiveJobManager
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf
import fm.lizhi.commons.amusement.protocol.radar.bean.PushPollingDataVersionInfo

/**
 * 浮屏数据拉取（双通道拉取，包括轮询/推送双方式）
 *
 */
class LiveRoomGiftSmallEffectOldFloatScreenProvider : LiveRoomGiftSmallEffectFloatScreenContract {

    companion object {
        private const val TAG = "LiveRoomGiftSmallEffectOldFloatScreenProvider"
    }

    /**
     * Created on first access, which happens only when a request is made, so a provider that never
     * polls builds no network service.
     */
    private val mNetworkService: LiveRoomGiftSmallGiftNetworkContract by lazy {
        LiveRoomGiftSmallGiftNetworkService()
    }

    /**
     * 轮询任务
     */
    private var job: LiveJobManager.Task? = null

    /**
     * 交互轮询时间
     */
    private var requestInterval: Long = 5

    /**
     * 数据回调
     */
    private var requestCallback: ((data: LiveFloatScreenRespData) -> Unit)? = null

    /**
     * liveId
     */
    override var liveID: Long = 0

    /**
     * performanceId
     */
    override var performanceID: String? = ""

    /**
     * Delegates to stopPolling, so it also clears the callback; the task object stays in job and
     * can be started again.
     */
    override fun clear() {
        stopPolling()
    }

    override fun onDestroy() {
    }

    /**
     * 请求浮屏数据
     */
    private fun requestLiveBroadcastComments() {
        LiveRoomGiftSmallEffectLogUtil.getFloatScreenLog().e(
            TAG,
            "requestLiveBroadcastComments",
            "liveId = $liveID, performanceId = $performanceID, requestInterval = $requestInterval"
        )
        // A liveID of zero or less skips this tick without a request, but the task stays
        // registered and tries again on the next tick.
        if (liveID <= 0L) {
            LiveRoomGiftSmallEffectLogUtil.getFloatScreenLog().e(
                TAG,
                "requestLiveBroadcastComments",
                "liveID = $liveID"
            )
            return
        }

        // Values returned here feed later requests: a returned performanceID is sent on the
        // following tick.
        mNetworkService.fetchLiveBroadcastComments(liveID, performanceID) { response ->
            LiveRoomGiftSmallEffectLogUtil.getFloatScreenLog().e(
                TAG,
                "requestLiveBroadcastComments - result",
                "liveId = $liveID, performanceId = $performanceID"
            )
            if (response.hasPerformanceId()) {
                performanceID = response.performanceId
            }
            // A missing or non-positive interval keeps the previous value, so a response with 0
            // leaves the default 5. The value reaches a task only when startPolling first builds
            // the PollingTask.
            if (response.hasRequestInterval() && response.requestInterval > 0) {
                requestInterval = response.requestInterval.toLong()
            }
            // Any exception from unzipping or parsing is swallowed here, so a bad payload produces
            // neither a callback nor a log.
            runCatching {
                if (response.rcode == 0) {
                    // With zipFormat 1 the bytes are gunzipped first; an absent field counts as 0
                    // and the bytes are parsed as received.
                    val zipFormat = if (response.hasZipFormat()) response.zipFormat else 0
                    if (response.hasRawData()) {
                        var rawData = response.rawData
                        if (zipFormat == 1) {
                            // 解压失败时保留原始数据
                            val bytes = rawData?.let { ZipUtils2.gunzip(it.toByteArray()) }
                            if (bytes != null) {
                                rawData = ByteString.copyFrom(bytes)
                            }
                        }
                        // The raw bytes are parsed as the protobuf response message and copied
                        // into the bean that the callback receives.
                        val data = LiveFloatScreenRespData.copyFrom(
                            LZModelsPtlbuf.responseLiveBroadcastCommentsData.parseFrom(
                                rawData
                            )
                        )
                        LiveRoomGiftSmallEffectLogUtil.getFloatScreenLog().e(
                            TAG,
                            "requestLiveBroadcastComments - result",
                            "floatScreenList size = ${data.broadcastComments.size}"
                        )
                        // The callback is read when the response arrives, so a response that lands
                        // after stopPolling is dropped.
                        requestCallback?.invoke(data)
                    }
                }
            }
        }
    }

    override fun setRequestCallback(callback: ((data: LiveFloatScreenRespData) -> Unit)?) {
        requestCallback = callback
    }

    override fun pausePolling() {
        LiveRoomGiftSmallEffectLogUtil.getFloatScreenLog().e(
            TAG,
            "pausePolling",
            ""
        )
        // Does nothing until startPolling has created the task.
        job?.setPaused(true)
    }

    override fun resumePolling() {
        LiveRoomGiftSmallEffectLogUtil.getFloatScreenLog().e(
            TAG,
            "resumePolling",
            ""
        )
        job?.setPaused(false)
    }

    /**
     * 启动轮询
     */
    override fun startPolling() {
        LiveRoomGiftSmallEffectLogUtil.getFloatScreenLog().e(
            TAG,
            "startPolling",
            ""
        )
        // The task is built once and reused across stop and start, so it keeps the interval that
        // was current at first start.
        if (job == null) {
            job = PollingTask(
                this@LiveRoomGiftSmallEffectOldFloatScreenProvider,
                requestInterval
            )
        }
        // Removing before adding re-registers the existing task instead of adding it beside
        // itself, and the pause flag is cleared so a task paused earlier runs again.
        LiveJobManager.getInstance().removeTask(job)
        job?.setPaused(false)
        LiveJobManager.getInstance().addTask(job, true)
    }

    override fun stopPolling() {
        LiveRoomGiftSmallEffectLogUtil.getFloatScreenLog().e(
            TAG,
            "stopPolling",
            ""
        )
        // The task is unregistered but kept in job, and the callback must be set again before a
        // restart delivers any data.
        LiveJobManager.getInstance().removeTask(job)
        requestCallback = null
    }

    /**
     * 更新推送数据（预留：先不实现业务）
     */
    override fun updatePush(data: PushPollingDataVersionInfo) {
        // Pushed version info is only logged; all data still comes from polling.
        LiveRoomGiftSmallEffectLogUtil.getFloatScreenLog().e(
            TAG,
            "updatePush",
            ""
        )
    }

    /**
     * Bridges the job manager's periodic tick to the provider's private request method, with the
     * interval fixed when the task is constructed.
     */
    class PollingTask(
        provider: LiveRoomGiftSmallEffectOldFloatScreenProvider,
        interval: Long
    ) : LiveJobManager.WeakReferenceTask<LiveRoomGiftSmallEffectOldFloatScreenProvider>(
        provider,
        interval,
        false,
        true
    ) {
        override fun runOnTarget(provider: LiveRoomGiftSmallEffectOldFloatScreenProvider) {
            provider.requestLiveBroadcastComments()
        }
    }
}
