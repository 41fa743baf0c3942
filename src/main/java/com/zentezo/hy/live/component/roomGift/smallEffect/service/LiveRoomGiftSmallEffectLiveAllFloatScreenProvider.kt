/*
 * Starts a single polling task for the all-room float screen and fetches its data with request
 * type 1 for the current liveID. The polling key is built from the all-room scene with an empty
 * room part. The task id returned by the manager is kept, so a second start is skipped while one
 * exists. clear runs the base clear first and then stops polling.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.service

import android.text.TextUtils
import com.zentezo.hy.live.component.roomGift.smallEffect.service.base.LiveRoomGiftSmallEffectLiveFloatScreenBaseProvider
import com.zentezo.hy.live.component.roomGift.smallEffect.util.LiveRoomGiftSmallEffectFloatScreenUtil
import com.zentezo.hy.live.component.roomGift.smallEffect.util.LiveRoomGiftSmallEffectLogUtil
import com.zentezo.hy.radar.enums.RadarStrategyModeType
import com.zentezo.hy.radar.managers.RadarManager

/**
 * 直播间飘屏信息提供者 全服
 *
 * The all-room float screen is the same for every room, so its polling key has no live id and
 * every push of its scene is taken.
 */
class LiveRoomGiftSmallEffectLiveAllFloatScreenProvider : LiveRoomGiftSmallEffectLiveFloatScreenBaseProvider() {
    companion object {
        private const val TAG = "LiveRoomGiftSmallEffectLiveAllFloatScreenProvider"
    }

    /**
     * Empty until startPolling gets an id from the manager; startPolling returns early whenever it
     * holds one.
     */
    private var taskID: String = ""

    override fun getLogTag(): String {
        return TAG
    }

    override fun getTaskID(): String {
        return taskID
    }

    override fun setTaskID(taskID: String) {
        this.taskID = taskID
    }

    override fun clear() {
        super.clear()
        stopPolling()
    }

    override fun startPolling() {
        LiveRoomGiftSmallEffectLogUtil.getFloatScreenLog().e(getLogTag(), "startPolling", "")
        // 已有轮询任务时不重复启动
        if (taskID.isNotEmpty()) {
            return
        }
        // In data-version mode the manager runs this lambda for each poll. If it returns an empty
        // id, taskID stays empty and a later startPolling tries again.
        val allTaskID = RadarManager.get().start(
            LiveRoomGiftSmallEffectFloatScreenUtil.get().buildKey("LIVE_BROADCAST_ALL_ROOM", ""),
            RadarStrategyModeType.DATA_VERSION
        ) { pollingRequest, callback ->
            requestLiveFloatScreen(1, liveID, pollingRequest, callback)
        }
        if (!TextUtils.isEmpty(allTaskID)) {
            taskID = allTaskID
        }
    }
}
