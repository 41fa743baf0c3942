package com.zentezo.hy.live.service.roomDating.manager

import common.prefs.CommonPrefs
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import logging.LogHelper

/**
 * 约会助手类
 *
 */
class MiteViaHelper {

    /**
     * One shared instance per process, created lazily on the first get().
     */
    companion object {
        private val instanceLazy by lazy { MiteViaHelper() }

        private val instance: MiteViaHelper get() = instanceLazy

        fun get(): MiteViaHelper {
            return instance
        }
    }

    fun isDatingSelecting(): Boolean {
        return MiteViaInfoCacheManager.get().getSummaryData().isDatingSelecting
    }

    fun getMyChoiceUserId(): Long {
        return MiteViaInfoCacheManager.get().getSummaryData().myChoiceUserId
    }

    /**
     * Empty string when no seat holds the chosen user or that user has no name.
     */
    fun getMyChoiceUserName(): String {
        val userId = getMyChoiceUserId()
        return MiteViaInfoCacheManager.get().getSeatList().firstOrNull { it.liveUser?.id == userId }?.liveUser?.name.orEmpty()
    }

    fun getMyChoiceUserSeatNumber(): Int {
        return MiteViaInfoCacheManager.get().getSummaryData().myChoiceUserSeatNumber
    }

    /**
     * Status codes used here: 0 idle, 2 choice, 3 finished; other values match none of these
     * checks.
     */
    fun isDatingIdle(): Boolean {
        return MiteViaManager.get().getDatingStatus() == 0
    }

    fun isDatingChoice(): Boolean {
        return MiteViaManager.get().getDatingStatus() == 2
    }

    fun isDatingFinished(): Boolean {
        return MiteViaManager.get().getDatingStatus() == 3
    }

    fun isDatingHost(): Boolean {
        return MiteViaInfoCacheManager.get().getSummaryData().isDatingHost
    }

    /**
     * Writes to the current user's own seat and then refreshes the cached summary. Does nothing
     * without a session; if the user holds no seat, refreshSummaryData receives null.
     */
    fun updateDatingSeat(status: Int, choiceUserId: Long = 0) {
        val sessionHelper = SessionManager.getSessionHelper() ?: return
        val seat = LiveRoomSeatManager.getInstance().getSeatByUserId(sessionHelper.uid)
        seat?.miteViaSeat?.status = status
        seat?.miteViaSeat?.choiceUserId = choiceUserId
        MiteViaInfoCacheManager.get().refreshSummaryData(seat)
    }

    /**
     * Counts occupied seats other than index 0. For example, users on seats 0, 1 and 3 give 2,
     * which passes. A missing or empty seat list gives 0.
     */
    fun isValidSeatCount(): Boolean {
        val liveFunData = LiveRoomSeatManager.getInstance().getLiveData(LivePlayerHelper.getInstance().liveId)
        val seats = liveFunData?.seats
        var validSeatCount = 0
        if (!seats.isNullOrEmpty()) {
            for (index in seats.indices) {
                val liveFunSeat = seats[index]
                if (liveFunSeat.userId > 0) {
                    if (index != 0) {
                        validSeatCount++
                    }
                }
            }
        }
        return validSeatCount >= 2
    }

    /**
     * -1 when the user holds no seat.
     */
    fun getSeatIndex(userId: Long): Int {
        return LiveRoomSeatManager.getInstance().getSeatByUserId(userId)?.seat?:-1
    }

    /**
     * Checked in this order, stopping at the first failure: not host, status is choice, selecting,
     * and at least two occupied seats besides index 0.
     */
    fun checkDatingPrecondition(): Boolean {
        if (isDatingHost()) {
            LogHelper.debug("isDatingHost=${isDatingHost()}")
            return false
        }
        if (!isDatingChoice()) {
            LogHelper.debug("isDatingChoice=${isDatingChoice()}")
            return false
        }
        if (!isDatingSelecting()) {
            LogHelper.debug("isDatingSelecting=${isDatingSelecting()}")
            return false
        }
        if (!isValidSeatCount()) {
            LogHelper.debug("isValidSeatCount=${isValidSeatCount()}")
            return false
        }
        return true
    }

    /**
     * True until a value has been stored.
     */
    fun isFirstShowVipHelp() = CommonPrefs.instance.getBoolean("isFirstShowVipHelp", true)

    fun setFirstShowVipHelp(isFirst: Boolean) = CommonPrefs.instance.putBoolean("isFirstShowVipHelp", isFirst)

    /**
     * 是否首次展示引导，默认 true
     */
    fun isFirstShotGuide() = CommonPrefs.instance.getBoolean("isFirstShotGuide", true)

    fun setFirstShotGuide(isFirst: Boolean) = CommonPrefs.instance.putBoolean("isFirstShotGuide", isFirst)

}
