/*
 * Reports how long the user stays on mic as a tracking event. initTask fills a shared map with
 * session and room fields, records a start time and schedules run on the main handler. run sends
 * the elapsed milliseconds and, while auto-execute is on, reschedules itself. onMicOff stops the
 * repeating and posts one final report, while cancelTask only stops it.
 */
package com.dorvinia.cylavik.livebusiness.common.cobub.task

import app.common.MainThread2
import app.user2.LiveCache
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper as UserSessionManager
import yn.PageBusinessUtil
import role.LiveRoomRoleChecker
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager
import com.dorvinia.cylavik.lzlogan.Logz
import org.json.JSONObject

/**
 * 上麦时长
 */
object WheatDurationTask : Runnable {


    private val dataMap: MutableMap<String, Any?> by lazy {
        mutableMapOf<String, Any?>()
    }
    private var lastTime = 0L
    private var isAutoExecute = false

    @JvmStatic
    fun initTask(position: String?) {
        val sessionId = UserSessionManager.getInstance().requestId
        val anchorId = UserSessionManager.getInstance().getChannelId().toString()
        // Jockeys are reported as "2", everyone else as "1".
        val userRole = if (LiveRoomRoleChecker.isJockey()) {
            "2"
        } else {
            "1"
        }
        val liveId = UserSessionManager.getInstance().getLiveId().toString()
        val pageBusinessType = PageBusinessUtil.getPageBusinessType()
        val contenName = LiveCache.getInstance().getLive(liveId.toLong())?.name
        dataMap["session_id"] = sessionId
        dataMap["page_business_type"] = pageBusinessType
        dataMap["content_name"] = contenName
        dataMap["anchor_id"] = anchorId
        dataMap["live_id"] = liveId
        dataMap["occasion_type"] = "3"
        dataMap["position"] = position
        dataMap["user_role"] = userRole
        lastTime = System.nanoTime()
        isAutoExecute = true
        Logz.tag("WheatDuration").d("initTask : %s", dataMap.toString())
        // Removing first keeps a second initTask call from leaving two pending runs.
        MainThread2.mainHandler.removeCallbacks(this)
        MainThread2.mainHandler.postDelayed(this, AUTO_EXECUTE_DURATION)
    }

    override fun run() {
        // Nanoseconds divided by 1,000,000 give milliseconds, so 300,000,000,000 ns becomes
        // 300,000. If initTask never ran, the duration is 0.
        val duration = if (lastTime != 0L) (System.nanoTime() - lastTime) / 1000000 else 0L
        dataMap["duration"] = duration
        try {
            SpiderLanvoTixManager.get().trackEvent("WheatDuration", JSONObject(dataMap))
        } catch (e: Exception) {
            // A failed send is only logged, so the rescheduling below still happens.
            Logz.e(e)
        }
        // while still on mic, report again after the next interval
        if (isAutoExecute) {
            // Resetting the start means each report covers only the time since the previous one.
            lastTime = System.nanoTime()
            dataMap["occasion_type"] = "3"
            MainThread2.mainHandler.postDelayed(this, AUTO_EXECUTE_DURATION)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun onMicOff(isExitAction: Boolean = false) {
        isAutoExecute = false
        // "1" marks an exit, "2" a plain mic-off and "3" a periodic report.
        dataMap["occasion_type"] = if (isExitAction) "1" else "2"
        MainThread2.mainHandler.removeCallbacks(this)
        MainThread2.mainHandler.post(this)
    }


    @JvmStatic
    fun cancelTask() {
        isAutoExecute = false
        MainThread2.mainHandler.removeCallbacks(this)
    }

    /**
     * 5 × 60 × 1000 = 300,000 ms, or five minutes.
     */
    private val AUTO_EXECUTE_DURATION = 5 * 60 * 1000L

}
