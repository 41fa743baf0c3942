/*
 * Runs in-room floating-screen polling for one live room on top of the base provider. startPolling
 * registers a radar task keyed by "LIVE_BROADCAST" and the liveID, then stores the returned ID so
 * a second start is ignored. A push reaches the base only when its bizID parses to this room's
 * positive liveID. clear also stops polling.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.service

import android.text.TextUtils
import com.zentezo.hy.live.component.roomGift.smallEffect.service.base.LiveRoomGiftSmallEffectLiveFloatScreenBaseProvider
import com.zentezo.hy.live.component.roomGift.smallEffect.util.LiveRoomGiftSmallEffectFloatScreenUtil
import com.zentezo.hy.live.component.roomGift.smallEffect.util.LiveRoomGiftSmallEffectLogUtil
import com.zentezo.hy.radar.enums.RadarStrategyModeType
import com.zentezo.hy.radar.managers.RadarManager
import fm.lizhi.commons.amusement.protocol.radar.bean.PushPollingDataVersionInfo

/**
 * 直播间飘屏信息提供者 房间内
 */
class LiveRoomGiftSmallEffectLiveInnerFloatScreenProvider : LiveRoomGiftSmallEffectLiveFloatScreenBaseProvider() {
    companion object {
        private const val TAG = "LiveRoomGiftSmallEffectLiveInnerFloatScreenProvider"
    }

    /**
     * An empty value means no task is held. startPolling writes it only when radar returns a
     * non-empty ID.
     */
    private var taskID: String = ""

    override fun getTaskID(): String {
        return taskID
    }

    override fun setTaskID(taskID: String) {
        this.taskID = taskID
    }

    override fun getLogTag(): String {
        return TAG
    }

    override fun clear() {
        super.clear()
        // Also stops the radar task, so no further polls run for the old room.
        stopPolling()
    }

    /**
     * 推送的业务ID是否为当前直播间
     */
    fun isSameLive(bizID: String?): Boolean {
        val lID: Long = try {
            // A null or non-numeric bizID becomes 0 and is rejected. For example, "123" matches
            // only when liveID is 123, and liveID 0 never matches.
            bizID?.toLong() ?: 0
        } catch (e: Throwable) {
            0
        }
        return lID > 0 && lID == liveID
    }

    override fun startPolling() {
        LiveRoomGiftSmallEffectLogUtil.getFloatScreenLog().e(getLogTag(), "startPolling", "")
        // 已有轮询任务时不重复启动
        if (taskID.isNotEmpty()) {
            return
        }
        val innerTaskID = RadarManager.get().start(
            LiveRoomGiftSmallEffectFloatScreenUtil.get().buildKey("LIVE_BROADCAST", liveID.toString()),
            RadarStrategyModeType.DATA_VERSION
        ) { pollingRequest, callback ->
            requestLiveFloatScreen(2, liveID, pollingRequest, callback)
        }
        // If radar returns an empty ID, taskID stays empty, so a later startPolling tries again.
        if (!TextUtils.isEmpty(innerTaskID)) {
            taskID = innerTaskID
        }
    }

    override fun updatePush(info: PushPollingDataVersionInfo) {
        if (!isSameLive(info.bizID)) {
            return
        }
        super.updatePush(info)
    }
}
