/*
 * Keeps the latest sing-room polling snapshot in one shared instance and passes its changes to
 * registered listeners. updatePollingData checks incoming data against the stored snapshot with
 * isSingerChanged and isWaitingSingCountChanged, then replaces it. It then notifies listeners and
 * posts a wait-list update event when either check reports a change. Listeners are called only
 * while the seat manager reports mode seven. The stageStatusChanged flag forces stage and count
 * callbacks on the next notification and is then cleared.
 */
package com.zentezo.hy.live.service.roomSing.manager

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.roomOperation.sing.event.LiveRoomOperationSingWaitSongListUpdateEvent
import com.zentezo.hy.live.component.roomOperation.sing.util.LiveRoomOperationSingLogUtil
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.zentezo.hy.live.service.roomSing.bean.LiveRoomSingStageState
import com.zentezo.hy.live.service.roomSing.bean.MelnoRixPollingData
import com.zentezo.hy.live.service.roomSing.bean.MelnoRixRecord

/**
 * 直播点播管理器
 * 管理轮询、缓存数据
 */
class MelnoRixManager {
    companion object {
        /**
         * lazy creates the single shared instance on the first get() call.
         */
        private val instance by lazy { MelnoRixManager() }

        fun get(): MelnoRixManager {
            return instance
        }
    }

    /**
     * When true, the next notifyListeners call fires stage and count callbacks whatever the
     * comparisons found, passes true as isSeatLayoutStyleChange, then resets it.
     */
    var stageStatusChanged = false

    private var pollingData: MelnoRixPollingData? = null

    /**
     * updatePollingData ORs this into stageChanged, so while it is true every update is treated as
     * a stage change.
     */
    var pendingUpdate = false

    val listeners = arrayListOf<MelnoRixRoomListener>()

    fun reset() {
        clearListeners()
    }

    fun clearListeners() {
        listeners.clear()
    }

    // ==== getter ====

    /**
     * 获取演唱用户id
     */
    fun getSingerUserId(): Long {
        // Returns 0 when there is no snapshot, no singing info or no singer.
        return pollingData?.singingInfo?.singer?.userId ?: 0
    }

    /**
     * 获取演唱状态
     */
    val stageState: Int get() {
        return pollingData?.stageState ?: LiveRoomSingStageState.SING_STAGE_STATE_DEFAULT
    }

    fun getPollingData(): MelnoRixPollingData? {
        return pollingData
    }

    // ==== functions ====

    /**
     * 演唱是否变更
     */
    fun isSingerChanged(data: MelnoRixPollingData): Boolean {
        // With no stored snapshot the left side is null, so this returns true unless
        // data.stageState is also null.
        if (pollingData?.stageState != data.stageState) return true

        // Any exception is logged and swallowed, and the result then comes from the singer
        // comparison below.
        try {
            // 检查点歌数量是否变化
            if (data.waitingSingSongList?.count() != pollingData?.waitingSingSongList?.count()) {
                LiveRoomOperationSingLogUtil.getLogProvider().info(
                    "MelnoRixManager", "isSingerChanged count changed", ""
                )
                return true
            }

            // 检查recordId和歌名变化
            val waitingSingSongListWithIndex = data.waitingSingSongList?.withIndex() ?: listOf()
            for ((index, waitingSingSong) in waitingSingSongListWithIndex) {
                // Null entries and ids read as 0 and null names as empty, so a null entry matches
                // a null stored entry.
                val recordId = waitingSingSong?.recordId ?: 0
                val currentRecordId = pollingData?.waitingSingSongList?.get(index)?.recordId ?: 0
                if (currentRecordId != recordId) {
                    return true
                }
                val songName = waitingSingSong?.song?.name ?: ""
                val currentSongName =
                    pollingData?.waitingSingSongList?.get(index)?.song?.name ?: ""
                if (songName != currentSongName) {
                    return true
                }
            }
        } catch (throwable: Throwable) {
            LiveRoomOperationSingLogUtil.getLogProvider().error(
                "MelnoRixManager", "isSingerChanged happen exception",
                throwable.message.toString()
            )
        }

        // With no stored singer, the result is simply whether the new data has one.
        pollingData?.singingInfo?.singer ?: return data.singingInfo?.singer != null

        val oldSinger = pollingData?.singingInfo?.singer
        val newSinger = data.singingInfo?.singer

        return if (oldSinger != null && newSinger != null) {
            !(oldSinger.userId == newSinger.userId &&
                    oldSinger.seatIndex == newSinger.seatIndex &&
                    oldSinger.userName == newSinger.userName &&
                    oldSinger.portrait == newSinger.portrait)
        } else {
            // Reached only when the old singer exists but the new one is null.
            true
        }
    }

    /**
     * 等待歌曲数量是否变更
     */
    fun isWaitingSingCountChanged(count: Int): Boolean {
        // A missing stored count always counts as changed; a stored 2 against count 2 returns
        // false.
        return pollingData?.waitingSingCount == null || pollingData?.waitingSingCount != count
    }

    /**
     * 是否为演唱阶段
     */
    fun isSingStage(): Boolean {
        return stageState == LiveRoomSingStageState.SING_STAGE_STATE_SING
    }

    /**
     * 通知监听
     */
    fun notifyListeners(
        data: MelnoRixPollingData,
        stageChanged: Boolean,
        countChanged: Boolean,
    ) {
        // Outside mode seven no callback runs and stageStatusChanged stays set, but
        // updatePollingData still stores the data and posts the event.
        if (!LiveRoomSeatManager.getInstance().isModeSeven()) return
        @Suppress("UNCHECKED_CAST")
        val listeners = this.listeners.clone() as ArrayList<MelnoRixRoomListener>

        listeners.forEach {
            it.onSingRoomLoopNotify(data)
            if (stageChanged || stageStatusChanged) {
                // 座位布局样式变更后的首次演唱状态通知
                it.onSingStageStatusChanged(data.singingInfo, stageStatusChanged)
            }
            if (countChanged || stageStatusChanged) {
                // A null count is reported as 0.
                it.onSingCountChanged(data.waitingSingCount ?: 0)
            }
        }

        if (stageStatusChanged) {
            stageStatusChanged = false
        }
    }

    fun addListener(listener: MelnoRixRoomListener) {
        // Duplicates are ignored, so each listener gets each callback once per notification.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    fun clearPollingData() {
        this.pollingData = null
    }

    fun removeListener(listener: MelnoRixRoomListener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener)
        }
    }

    // ==== update ====

    /**
     * 更新轮询数据
     */
    fun updatePollingData(data: MelnoRixPollingData) {
        // Both comparisons must run before the snapshot is replaced, or the new data would be
        // compared with itself.
        val stageChanged = isSingerChanged(data) || pendingUpdate

        val countChanged = isWaitingSingCountChanged(data.waitingSingCount ?: 0)
        this.pollingData = data

        notifyListeners(data, stageChanged, countChanged)

        if (stageChanged || countChanged) {
            //队列或者轮询状态变化，发布事件
            LiveRoomOperationSingWaitSongListUpdateEvent.post(data)
        }
    }

    // ==== listener ====

    interface MelnoRixRoomListener {
        fun onSingRoomLoopNotify(data: MelnoRixPollingData)

        fun onSingStageStatusChanged(
            singer: MelnoRixRecord?,
            isSeatLayoutStyleChange: Boolean,
        )

        fun onSingCountChanged(count: Int)
    }
}
