/*
 * Measures how long a user stays seated and sends WheatDuration events through
 * SpiderLanvoTixManager on the main-thread handler. start fills a shared field map, starts the
 * clock and schedules the first run five minutes out. Each run reports the elapsed milliseconds
 * and, while running is true, restarts the clock and reschedules itself. stopAndReport posts one
 * last run with running cleared, while cancel drops pending runs without reporting.
 */
package com.zentezo.hy.live.component.roomFramework.main.lanvoTix

import yn.PageBusinessUtil
import app.user2.LiveCache
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager
import com.dorvinia.cylavik.lzlogan.Logz
import app.common.MainThread2
import org.json.JSONObject
import role.LiveRoomRoleChecker

object LiveOnSeatDurationRunnable : Runnable {

    /**
     * Event fields shared by start and every run; start overwrites each key except duration, which
     * run writes before each report.
     */
    private val dataMap: MutableMap<String, Any?> by lazy { mutableMapOf() }
    /**
     * System.nanoTime reading; 0 means start was never called, so run reports a duration of 0.
     */
    private var startTime = 0L
    var running = false

    private const val reportInterval = 5 * 60 * 1000L // 上麦时长上报间隔

    @JvmStatic
    fun start(occasionType: String?) {
        val requestId = LivePlayerHelper.instance.requestId
        val channelId = LivePlayerHelper.instance.channelId.toString()
        val userRole = if (LiveRoomRoleChecker.isJockey()) "2" else "1"
        val liveId = LivePlayerHelper.instance.liveId.toString()
        val liveBusinessType = PageBusinessUtil.getPageBusinessType()
        val liveName = LiveCache.instance.getLive(liveId.toLong())?.name
        dataMap["session_id"] = requestId
        dataMap["page_business_type"] = liveBusinessType
        dataMap["content_name"] = liveName
        dataMap["anchor_id"] = channelId
        dataMap["live_id"] = liveId
        dataMap["occasion_type"] = "3"
        dataMap["position"] = occasionType
        dataMap["user_role"] = userRole
        startTime = System.nanoTime()
        running = true
        Logz.tag("WheatDuration").d("initTask : %s", dataMap.toString())
        // Removing first keeps a repeated start from leaving two timers queued.
        MainThread2.mainHandler.removeCallbacks(this)
        MainThread2.mainHandler.postDelayed(this, reportInterval)
    }

    @JvmStatic
    fun stop() {
        stopAndReport()
    }

    @JvmStatic
    fun cancel() {
        running = false
        MainThread2.mainHandler.removeCallbacks(this)
    }

    @JvmStatic
    fun stopAndReport(isHostDownWheat: Boolean = false) {
        running = false
        // run reads this value before it checks running, so the final report carries 1 or 2
        // instead of 3.
        dataMap["occasion_type"] = if (isHostDownWheat) "1" else "2"
        MainThread2.mainHandler.removeCallbacks(this)
        // Posting rather than calling run keeps the report on the main thread; running is already
        // false, so that run does not reschedule.
        MainThread2.mainHandler.post(this)
    }

    override fun run() {
        // Dividing nanoseconds by 1,000,000 gives milliseconds, e.g. a 300,000,000,000 ns gap
        // reports 300000, one full interval.
        val duration: Long = if (startTime == 0L) 0 else (System.nanoTime() - startTime) / 1000000
        dataMap["duration"] = duration
        try {
            SpiderLanvoTixManager.get().trackEvent("WheatDuration", JSONObject(dataMap))
        } catch (e: Exception) {
            Logz.e(e)
        }

        // Later reports measure from the previous report, not from start, and occasion_type goes
        // back to 3.
        if (running) {
            startTime = System.nanoTime()
            dataMap["occasion_type"] = "3"
            MainThread2.mainHandler.postDelayed(this, reportInterval)
        }
    }
}
