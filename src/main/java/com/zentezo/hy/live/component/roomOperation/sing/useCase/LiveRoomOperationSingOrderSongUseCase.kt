/*
 * Helpers for ordering a song: reporting which kind of order was clicked, reporting a snapshot of
 * the seats, and checking whether the current user may place an order. Order types are 1 for
 * single, 2 for all-mic and 3 for quick. verifyOrderPermission calls reportChooseSongClick only
 * after its checks pass, so a click is reported only for orders that are allowed.
 */
package com.zentezo.hy.live.component.roomOperation.sing.useCase

import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomOperation.sing.buried.LiveRoomOperationSingLanvoTixService
import com.zentezo.hy.live.component.roomOperation.sing.util.LiveRoomOperationSingLogUtil
import com.zentezo.hy.live.component.roomOperation.sing.util.RdsEventReporter
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager

class LiveRoomOperationSingOrderSongUseCase {

    companion object

    fun reportChooseSongClick(orderType: Int, userId: Long) {
        // Any order type other than 1, 2 or 3 reports nothing.
        when (orderType) {
            // 单人点歌
            1 -> {
                LiveRoomOperationSingLanvoTixService.get()
                    .reportSingleChooseSongAppClick(LivePlayerHelper.getInstance().liveId)
            }
            // 全麦点歌
            2 -> {
                LiveRoomOperationSingLanvoTixService.get()
                    .reportAllChooseSongAppClick(LivePlayerHelper.getInstance().liveId)
            }
            // 快捷点歌
            3 -> {
                LiveRoomOperationSingLanvoTixService.get()
                    .reportQuickChooseSongAppClick(LivePlayerHelper.getInstance().liveId, listOf(userId))
            }
        }
    }

    fun saveSeatSnapshot() {
        var exception: Throwable? = null
        try {
            // Unlike the other seat lookups this one is not null-safe, so missing live data throws
            // and is caught and logged below.
            val seats = LiveRoomSeatManager.getInstance().getLiveData(LivePlayerHelper.getInstance().liveId).seats
            // A LinkedHashMap keeps the seats in list order, and its toString gives the reported
            // form, for example "{1=123, 2=0}"; empty seats are included with their userId as-is.
            val seatList: MutableMap<String, String> = LinkedHashMap()
            for (seat in seats) {
                seatList[seat.seat.toString()] = seat.userId.toString()
            }
            RdsEventReporter.reportGiftUserPanelShow(LivePlayerHelper.getInstance().liveId, seatList.toString())
        } catch (e: Throwable) {
            exception = e
        }
        exception?.let {
            LiveRoomOperationSingLogUtil.getLogProvider()
                .error("LiveRoomOperationSingOrderSongFragment", "initView", it.message.toString())
        }
    }

    /**
     * 检测是否允许点歌权限
     */
    fun verifyOrderPermission(orderType: Int, userId: Long): Boolean {
        val sessionHelper = SessionManager.getSessionHelper()
        // Without a live session the check fails with a log entry and no toast.
        if (sessionHelper == null || !sessionHelper.hasSession()) {
            LiveRoomOperationSingLogUtil.getLogProvider()
                .warn("LiveRoomOperationSingOrderSongUseCase", "verifyOrderPermission", "登陆信息过期")
            return false
        }

        // 全麦点歌：麦上不能有自己
        if (orderType == 2) {
            // For all-mic orders the check fails only if the current user is on an occupied seat;
            // an empty seat list passes, and the userId argument is not checked here.
            val seats = LiveRoomSeatManager.getInstance().getLiveData(LivePlayerHelper.getInstance().liveId)?.seats?.filter {
                it.userId > 0
            }
            if (!seats.isNullOrEmpty() && seats.any {
                    it.userId == sessionHelper.getSessionUid()
                }
            ) {
                toastShort(R.string.live_room_operation_sing_order_contain_self_tips)
                return false
            }
            reportChooseSongClick(orderType, userId)
            return true
        }

        // 单人点歌、快捷点歌：不能点给自己
        if (orderType == 1 || orderType == 3) {
            if (userId == sessionHelper.getSessionUid()) {
                toastShort(R.string.live_room_operation_sing_order_contain_self_tips)
                return false
            }
        }
        reportChooseSongClick(orderType, userId)
        return true
    }
}
