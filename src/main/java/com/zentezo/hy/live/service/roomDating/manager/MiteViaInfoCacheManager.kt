/*
 * Holds shared in-memory dating state, reached through get() or getCurrentManager(). It keeps the
 * config, a copy of the seat list with its save time, the current user's summary and the ids of
 * dispatched effects. saveSeatList replaces the seats and posts SeatListChangedEvent.
 * refreshSummaryData builds the summary from LiveRoomSeatManager seats and may post
 * DatingStateEvent. clearAll resets all of this state.
 */
package com.zentezo.hy.live.service.roomDating.manager

import app.mitevia.SeatListChangedEvent
import app.seating.DatingStateEvent
import com.google.gson.Gson
import com.zentezo.hy.live.service.roomDating.bean.MiteViaConfig
import com.zentezo.hy.live.service.roomDating.bean.MiteViaSummaryData
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import logging.LogHelper
import org.greenrobot.eventbus.EventBus

class MiteViaInfoCacheManager {


    companion object {
        private val instanceLazy = lazy { MiteViaInfoCacheManager() }

        private val instance by instanceLazy

        @JvmStatic
        fun get() = instance

        @JvmStatic
        fun getCurrentManager() = get()
    }

    private var config: MiteViaConfig? = MiteViaConfig()

    private val seatList: MutableList<LiveFunSeat> = mutableListOf()
    private var summaryData: MiteViaSummaryData = MiteViaSummaryData()

    fun clearAll() {
        clearEffectIds()
        summaryData.reset()
        seatList.clear()
        config = null
    }

    /**
     * Returns a new list, so callers can change it without touching the cache, but the seat
     * objects inside are shared.
     */
    fun getSeatList(): MutableList<LiveFunSeat> {
        return mutableListOf<LiveFunSeat>().also {
            it.addAll(seatList)
        }
    }

    /**
     * After clearAll this returns a fresh default each call, so changes made to that object are
     * not kept.
     */
    fun getConfig(): MiteViaConfig {
        return config ?: MiteViaConfig()
    }

    fun getSummaryData(): MiteViaSummaryData {
        return summaryData
    }

    /**
     * Wall-clock millis of the last saveSeatList; 0 after clearEffectIds or clearAll.
     */
    private var seatSaveTime = 0L
    fun getSeatSaveTime(): Long {
        return seatSaveTime
    }

    fun refreshSummaryData(seatParam: LiveFunSeat? = null) {
        // With no session helper or a uid of 0 or less, the summary is left unchanged.
        if (SessionManager.getSessionHelper() != null && SessionManager.getSessionHelper().getUid() > 0) {

            val seat = seatParam
                    ?: LiveRoomSeatManager.getInstance().getSeatByUserId(SessionManager.getSessionHelper().getUid())

            //判断是否是主持人
            val lastIsDatingHost = summaryData.isDatingHost
            // A null seat counts as not host.
            summaryData.isDatingHost = LiveRoomSeatManager.getInstance().isModeSix() && seat?.seat == 0

            postDatingStateEvent(lastIsDatingHost, summaryData.isDatingHost)

            //选择中状态 1
            summaryData.isDatingSelecting = seat?.miteViaSeat?.status == 1

            //我的心动对象
            val liveSeat = LiveRoomSeatManager.getInstance().getSeatByUserId(seat?.miteViaSeat?.choiceUserId
                    ?: 0)
            // Example: if no seat matches, the seat becomes -1, the id 0 and the name empty.
            summaryData.myChoiceUserSeatNumber = liveSeat?.seat ?: -1
            summaryData.myChoiceUserId = liveSeat?.userId ?: 0
            summaryData.myChoiceUserName = liveSeat?.liveUser?.name ?: ""

            LogHelper.logger.info("initMiteViaSummaryData = ${Gson().toJson(summaryData)}")
        }
    }

    /**
     * The team-war state seen at the last post.
     */
    var lastStateFlag = false
    /**
     * Skips posting only when both the host state and the team-war state match those seen last
     * time; the posted value comes from isDatingHost, not currentState.
     */
    fun postDatingStateEvent(lastState: Boolean, currentState: Boolean) {
        //身份变化
        if (lastState == currentState) {
            // Example: host stays false and team war stays false, so nothing is posted. If team
            // war turns true, DatingStateEvent(false) is posted.
            if (lastStateFlag == LiveRoomSeatManager.getInstance().isTeamWarActive()) {
                return
            }
        }

        lastStateFlag = LiveRoomSeatManager.getInstance().isTeamWarActive()

        if (!LiveRoomSeatManager.getInstance().isTeamWarActive() && MiteViaHelper.get().isDatingHost()) {
            EventBus.getDefault().post(DatingStateEvent(true))
        } else {
            EventBus.getDefault().post(DatingStateEvent(false))

        }
    }


    /**
     * Checked and filled by MiteViaEffectDispatcher.
     */
    val effectIdList = mutableListOf<Long>()

    fun containsEffectId(effectId: Long) = effectIdList.contains(effectId)
    fun addEffectId(effectId: Long) {
        effectIdList.add(effectId)
    }

    /**
     * Also zeroes seatSaveTime.
     */
    fun clearEffectIds() {
        seatSaveTime = 0
        effectIdList.clear()
    }

    fun saveSeatList(seat: List<LiveFunSeat>) {
        LogHelper.logger.info("save seat size=${seat.size}, seatList=$seat")

        seatList.clear()
        seatList.addAll(seat)
        seatSaveTime = System.currentTimeMillis()
        EventBus.getDefault().post(SeatListChangedEvent())
    }

    /**
     * A null config is only logged, and the previous config is kept.
     */
    fun setConfig(config: MiteViaConfig?) {
        LogHelper.logger.info("live dating config=$config")

        if (config != null) {
            this.config = config
        }
    }
}
