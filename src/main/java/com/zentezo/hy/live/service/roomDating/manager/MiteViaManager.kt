/*
 * Holds the latest dating-party poll result and passes each new one on to effects, status
 * reporting, rds events and listeners. updateData is the single entry point. It snapshots the old
 * status, the selection state and the data before it replaces currentData, because every later
 * step compares against those snapshots. Listeners are kept in a list without duplicates, and the
 * list is iterated over a copy. reset drops both the stored data and the listeners.
 */
package com.zentezo.hy.live.service.roomDating.manager

import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager
import com.zentezo.hy.live.service.roomDating.bean.MiteViaData
import com.zentezo.hy.live.service.roomDating.rds.MiteViaRdsService
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import logging.LogHelper

/**
 * @des: 相亲派对轮询以及状态管理
 */
class MiteViaManager private constructor() {

    companion object {

        /**
         * Built on first get() through lazy, which is synchronized by default, so every caller
         * shares one instance.
         */
        private val instance by lazy {
            MiteViaManager()
        }

        fun get(): MiteViaManager {
            return instance
        }
    }

    private var currentData: MiteViaData? = null

    private var listeners: ArrayList<MiteViaListener> = arrayListOf()

    /**
     * Time of the previous status change, used by reportStatusResult to measure how long the old
     * status lasted. A change out of the -1 no-data state only sets this time and reports nothing.
     */
    private var lastStatusTime = 0L

    fun reset() {
        clearCurrentData()
        clearListeners()
    }

    fun clearListeners() {
        listeners.clear()
    }

    fun clearCurrentData() {
        currentData = null
    }

    /**
     * 轮训数据更新
     */
    fun updateData(data: MiteViaData) {
        // These reads must come before currentData is replaced. getDatingStatus gives -1 without
        // data, so a first poll with status 0 or higher counts as a change.
        val oldDatingStatus = getDatingStatus()
        val currentDatingStatus = data.datingStatus
        val statusChanged = isStatusChanged(currentDatingStatus, oldDatingStatus)
        val lastSelectionStatus = getMutualSelectionStatus()
        val lastData = getMiteViaData()
        // From here on the getters return the new poll, which dispatchPublishEffects relies on.
        currentData = data

        // 分派礼物效果
        dispatchPublishEffects(lastSelectionStatus)

        // 状态变更上报
        reportStatusResult(statusChanged, oldDatingStatus)

        // rds上报
        notifyRdsChanges(statusChanged, data, lastData)

        // 状态变为 0 时清理缓存
        if (statusChanged && currentDatingStatus == 0) {
            // Runs before listeners are notified, so they see an emptied effect-id cache when
            // status 0 arrives.
            MiteViaInfoCacheManager.get().clearEffectIds()
        }

        // 监听更新
        notifyListeners(data, statusChanged, oldDatingStatus)
    }

    fun isStatusChanged(
        currentStatus: Int,
        oldStatus: Int
    ) = oldStatus != currentStatus

    /**
     * 状态为 3 且互选状态由 1 或 2 变为 3 时分派特效
     */
    private fun dispatchPublishEffects(lastSelectionStatus: Int) {
        // Reads the new poll, while lastSelectionStatus comes from the previous one. Example:
        // status 3 with selection going from 2 to 3 dispatches the list once. The next poll goes
        // from 3 to 3, so nothing is dispatched.
        if (getDatingStatus() != 3) return

        when (lastSelectionStatus) {
            1,
            2 -> {
                if (getMutualSelectionStatus() == 3) {
                    getMiteViaData()?.publishEffectList?.takeIf { it.isNotEmpty() }?.let {
                        MiteViaEffectDispatcher.get().dispatchEffects(it)
                    }
                }
            }
        }
    }

    private fun reportStatusResult(
        statusChanged: Boolean,
        oldStatus: Int
    ) {
        if (statusChanged) {
            // oldStatus >= 0 skips changes out of the no-data state, and only the host reports.
            // Example: changes at 10000 ms and 70000 ms report a duration of 60000 for the old
            // status.
            if (oldStatus >= 0 && MiteViaHelper.get().isDatingHost()) {
                val now = System.currentTimeMillis()
                val duration = now - lastStatusTime
                LiveLanvoTixServiceManager.get().getRoomDatingService()
                    .datingStatusResultBack(
                        LivePlayerHelper.getInstance().getLiveId(),
                        oldStatus,
                        duration,
                        LiveRoomSeatManager.getInstance().countOccupiedSeats(
                            LivePlayerHelper.getInstance().getLiveId()
                        )
                    )
            }
            // Set on every change, whether or not this user is the host, so the next duration
            // starts here.
            lastStatusTime = System.currentTimeMillis()
        }
    }

    private fun notifyRdsChanges(
        statusChanged: Boolean,
        data: MiteViaData,
        lastData: MiteViaData?
    ) {
        if (statusChanged) {
            // remainTime is taken from the previous poll, which is the time left in the status
            // being left. It is 0 when there was no previous data.
            MiteViaRdsService.get().onMiteViaStatusChange(
                LivePlayerHelper.getInstance().getLiveId(),
                data.datingStatus, lastData?.remainTime ?: 0
            )
        }
        // A VIP seat event fires when a seat first appears or its userId differs from the previous
        // poll. A seat that becomes null reports nothing.
        data.vipSeat?.let {
            if (lastData != null) {
                val lastVipSeat = lastData.vipSeat
                if (lastVipSeat == null || it.userId != lastVipSeat.userId) {
                    MiteViaRdsService.get().onMiteViaVipSeat(
                        LivePlayerHelper.getInstance().getLiveId(),
                        it.userId, it.firstGiftValue
                    )
                }
            } else {
                MiteViaRdsService.get().onMiteViaVipSeat(
                    LivePlayerHelper.getInstance().getLiveId(),
                    it.userId, it.firstGiftValue
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun notifyListeners(
        data: MiteViaData,
        statusChanged: Boolean,
        oldStatus: Int
    ) {
        // Iterating a clone lets a callback add or remove listeners without a
        // ConcurrentModificationException. Each listener gets the status callback before the loop
        // notify.
        for (listener in listeners.clone() as List<MiteViaListener>) {
            if (statusChanged) {
                LogHelper.i("dating status change，curStatus = ${data.datingStatus}, preStatus=${oldStatus}")
                listener.onDatingStatusChanged(
                    data.datingStatus,
                    oldStatus
                )
            }
            listener.onDatingLoopNotify(data)
        }
    }

    fun addListener(listener: MiteViaListener) {
        // Duplicates are ignored, so each listener receives each update once.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: MiteViaListener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener)
        }
    }

    fun getMiteViaData(): MiteViaData? {
        return currentData
    }

    fun getDatingStatus(): Int {
        return currentData?.datingStatus ?: -1
    }

    private fun getMutualSelectionStatus(): Int {
        return currentData?.mutualSelectionStatus ?: 0
    }

    interface MiteViaListener {
        fun onDatingLoopNotify(data: MiteViaData)
        fun onDatingStatusChanged(
            status: Int,
            preStatus: Int
        )
    }
}
