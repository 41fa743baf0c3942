/*
 * Sends PartyDuration events through PartyLanvoTix every five minutes via TaskExecutor on the main
 * thread, and once more on finish. start stamps lastPostTime and schedules the first run. Each run
 * reports occasion type 4 with the interval as duration and then reschedules itself. finish
 * reports the measured time since the last report with the caller's type, then cancels the pending
 * run.
 */
package com.zentezo.hy.live.component.roomFramework.main.lanvoTix

import yn.PageBusinessUtil
import app.user2.LiveCache
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.service.lanmeBex.manager.LiveSeatManager
import com.dorvinia.cylavik.lzlogan.Logz

object PartyDurationTask : Runnable {
    /**
     * Wall-clock milliseconds of the last report or of start; finish measures from it.
     */
    private var lastPostTime = 0L
    //上报间隔 5分钟
    private const val reportInterval = 5 * 60 * 1000L

    /**
     * 结束时长上报
     */
    fun finish(optType: String) {
        // e.g. finishing 90 seconds after the previous report sends a duration of 90000.
        reportDuration(optType, System.currentTimeMillis() - lastPostTime)
        TaskExecutor.cancel(this)
    }

    private fun reportDuration(optType: String, duration: Long) {
        val live = LiveCache.instance.getLive(LivePlayerHelper.instance.liveId)
        Logz.tag("LiveListenerDurationTas").d("PartyDuration---live=$live")
        PageBusinessUtil.getPageBusinessType().let { pageBusinessType ->
            live?.let {
                lastPostTime = System.currentTimeMillis()
                Logz.tag("LiveListenerDurationTas").d("PartyDuration---prePostTimes=${lastPostTime}")
                val sessionId = LivePlayerHelper.instance.requestId
                PartyLanvoTix.reportPartyDuration(
                    sessionId = sessionId,
                    pageBusinessType = pageBusinessType,
                    contentName = it.name.toString(),
                    anchorId = LivePlayerHelper.instance.channelId.toString(),
                    liveId = it.id.toString(),
                    occasionType = optType,
                    duration = duration.toString(),
                    wheatUserList = LiveSeatManager.toSeatUserIdString(),
                    reportJson = "",
                )
            }
        }
    }

    /**
     * 开启时长上报
     */
    fun start() {
        lastPostTime = System.currentTimeMillis()
        Logz.tag("LiveListenerDurationTas").d("startTask---prePostTimes=${lastPostTime}")
        TaskExecutor.apply {
            // Cancelling first keeps a second start from queuing a parallel loop.
            cancel(this@PartyDurationTask)
            postDelayedToMain(this@PartyDurationTask, reportInterval)
        }
    }

    override fun run() {
        // Sends the interval constant as the duration rather than a measured time.
        reportDuration("4", reportInterval)
        //循环上报
        TaskExecutor.postDelayedToMain(this, reportInterval)
    }

}
