/*
 * Reads cross-room PK state from a room's fun-mode data and builds the cross-room seat list.
 * isInPk records the pk id and process status in the shared data manager's caches, keyed by live
 * id. It then starts or stops the shared polling task and reports whether the status is exactly 2.
 * insertCrossRoomPkSeats interleaves the opposing room's seats into the local list, two per row.
 */
package com.zentezo.hy.live.component.lanmeBex.crossRoomPK.useCase

import app.user2.LiveUserCache
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.manager.LiveRoomOperationCrossRoomPKDataManager
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.manager.LiveRoomOperationCrossRoomPKPollingManager
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.util.LiveRoomOperationCrossRoomPKLogUtil
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

/**
 * desc：跨房座位数据UseCase
 */
class LiveLanmeBexCrossRoomPKSeatDataUseCase {


    companion object {

    }

    /**
     * @desc 是否在pk
     */
    fun isInPk(liveFunData: LZModelsPtlbuf.liveFunData?): Boolean {
        // These defaults cover a null liveFunData: polling is stopped for live id 0, and the
        // method returns false.
        var isInPk = false
        var isEnablePolling = false
        var live:Long = 0L
        var msg = ""
        liveFunData?.let {
            live = it.liveId
            if (it.hasCrossRoomPKPlayingData()) {
                msg += "hasCrossRoomPKPlayingData = ${"true"} "
                val crossRoomPKData = it.crossRoomPKPlayingData

                // Both caches are filled before isPkActive is asked, so that query runs with this
                // room's current pk id and status.
                LiveRoomOperationCrossRoomPKDataManager.get().pkIdDataCache.put(
                    live, crossRoomPKData.pkId
                )
                LiveRoomOperationCrossRoomPKDataManager.get().pkProcessStateCache.put(
                    live, crossRoomPKData.processStatus
                )
                msg += "live = ${live} pkId = ${crossRoomPKData.pkId} processStatus = ${crossRoomPKData.processStatus}"
                LiveRoomOperationCrossRoomPKLogUtil.getLogProvider().log("LiveLanmeBexCrossRoomPKSeatDataUseCase",  "isInPk","msg = ${msg}")
                isEnablePolling = LiveRoomOperationCrossRoomPKDataManager.get().isPkActive()
                // Only status 2 counts as in PK. Polling follows isPkActive instead, so polling
                // can run while this method returns false.
                isInPk = (2 == crossRoomPKData.processStatus)

            } else {
                msg += "hasCrossRoomPKPlayingData = ${"false"}"
                LiveRoomOperationCrossRoomPKLogUtil.getLogProvider().log("LiveLanmeBexCrossRoomPKSeatDataUseCase",  "isInPk","msg = ${msg}")
            }
        }
        // Polling is switched on every call, including when the room has no playing data, in which
        // case it is stopped.
        if (isEnablePolling){
            LiveRoomOperationCrossRoomPKPollingManager.get().startPollingTask()
        } else {
            LiveRoomOperationCrossRoomPKPollingManager.get().stopPollingTask(
                live
            )
        }
        return isInPk
    }


    fun insertCrossRoomPkSeats(
        liveFunData: LZModelsPtlbuf.liveFunData,
        seatList: MutableList<LiveFunSeat>
    ) {
        val crossRoomPkSeatList = mutableListOf<LiveFunSeat>()
        // LiveFunSeat.from may yield null, and such targets are dropped. Each kept seat gets its
        // cached user and the target flag.
        liveFunData.crossRoomPKPlayingData.targetSeatsList.forEach { target ->
            LiveFunSeat.from(target)?.let {
                it.liveUser = LiveUserCache.getInstance().getUser(it.userId)
                it.isTargetSeat4CrossRoomPK = true
                crossRoomPkSeatList.add(it)
            }
        }
        // 每行前两个为本房座位，后两个为对方房间座位
        if (seatList.size == 8 && crossRoomPkSeatList.size == 8) {
            // Each insert index counts the seats added before it. Starting from own seats o0..o7,
            // adding t0,t1 at 2 gives 10 seats. Adding t2,t3 at 6 comes after o2,o3. Adding t4,t5
            // at 10 comes after o4,o5.
            seatList.addAll(2, crossRoomPkSeatList.subList(
                0,
                2
            )
            )
            seatList.addAll(6, crossRoomPkSeatList.subList(
                2,
                4
            )
            )
            seatList.addAll(10, crossRoomPkSeatList.subList(4, 6)
            )
            // Appending t6,t7 completes 16 seats: four rows of [own, own, target, target].
            seatList.addAll(
                seatList.size,
                crossRoomPkSeatList.subList(6, 8)
            )
        }
    }


}
