/*
 * Schedules a one-off report, posted on the main handler, that sends event code 19 with a JSON
 * body holding a live id once a given number of seconds has passed. A single instance holds two
 * pieces of shared state: the last posted Runnable and the live id it was scheduled for.
 * scheduleReport sets both, cancelScheduled removes the posted Runnable, and reset also clears the
 * id. A live id must therefore be reset before the same id can be scheduled again.
 */
package com.zentezo.hy.live.component.roomFramework.main.manager

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.buried.CommonLanvoTixServiceManager
import com.zentezo.hy.common.buried.bean.UserAppEvent
import com.zentezo.hy.live.component.roomFramework.main.util.LiveRoomFrameworkLogUtil
import com.zentezo.spider.core.SpiderCoreComponent
import org.json.JSONObject

class LiveRoomFrameworkMainReportDurationInRoomManager private constructor() {
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first callers of get() share one
         * instance.
         */
        private val lazyInstance = lazy {
            MethodTracer.i(574)
            LiveRoomFrameworkMainReportDurationInRoomManager().apply {
                MethodTracer.o(574)
            }
        }

        private val instance: LiveRoomFrameworkMainReportDurationInRoomManager
            get(): LiveRoomFrameworkMainReportDurationInRoomManager {
                MethodTracer.i(576)
                return lazyInstance.value.apply {
                    MethodTracer.o(576)
                }
            }

        @JvmStatic
        fun get(): LiveRoomFrameworkMainReportDurationInRoomManager {
            MethodTracer.i(577)
            return instance.apply {
                MethodTracer.o(577)
            }
        }

        /**
         * Runs when the handler delay expires and reports the captured id, whatever currentLiveId
         * holds by then.
         */
        private fun runDelayReport(liveId: Long, manager: LiveRoomFrameworkMainReportDurationInRoomManager) {
            MethodTracer.i(582)
            LiveRoomFrameworkLogUtil.getLogProvider().info(
                className = "LiveRoomFrameworkMainReportDurationInRoomManager",
                methodName = "postDelayed",
                message = "liveId = $liveId 执行"
            )
            manager.reportDuration(liveId = liveId)
            MethodTracer.o(582)
        }
    }

    /**
     * Kept so cancelScheduled can remove it from the handler; it is null before the first schedule
     * and after a cancel.
     */
    private var pendingReport: Runnable? = null
    /**
     * 0 means no id is held; any positive value blocks a repeat of that id until reset.
     */
    private var currentLiveId: Long = 0L

    fun scheduleReport(liveId: Long, seconds: Long) {
        MethodTracer.i(578)
        // For example, liveId 0 or seconds 0 returns here, and neither state field is changed.
        if (liveId <= 0 || seconds <= 0) {
            LiveRoomFrameworkLogUtil.getLogProvider().info(
                className = "LiveRoomFrameworkMainReportDurationInRoomManager",
                methodName = "postDelayed",
                message = "liveId = $liveId, seconds = $seconds 数据检验不通过，直接 return"
            )
            MethodTracer.o(578)
            return
        }
        // Calling scheduleReport(42, 30) twice posts only one Runnable, because the second call
        // stops here.
        if (currentLiveId == liveId) {
            LiveRoomFrameworkLogUtil.getLogProvider().error(
                className = "LiveRoomFrameworkMainReportDurationInRoomManager",
                methodName = "postDelayed",
                message = "liveId = $liveId, 前后两次 liveId 一致，直接 return"
            )
            MethodTracer.o(578)
            return
        }
        currentLiveId = liveId
        Runnable {
            runDelayReport(liveId, this)
        }.also {
            LiveRoomFrameworkLogUtil.getLogProvider().info(
                className = "LiveRoomFrameworkMainReportDurationInRoomManager",
                methodName = "postDelayed",
                message = "liveId = $liveId 发送"
            )
            // The delay is given in milliseconds: seconds 30 gives 30000 ms.
            SpiderCoreComponent.get().getMainHandler().postDelayed(
                it,
                seconds * 1000
            )
            pendingReport = it
        }
        MethodTracer.o(578)
    }

    fun reset() {
        MethodTracer.i(579)
        // Cancelling first lets the removal log still show the old id before it is cleared.
        cancelScheduled()
        currentLiveId = 0L
        MethodTracer.o(579)
    }

    fun cancelScheduled() {
        MethodTracer.i(580)
        pendingReport?.let {
            LiveRoomFrameworkLogUtil.getLogProvider().info(
                className = "LiveRoomFrameworkMainReportDurationInRoomManager",
                methodName = "removeCallbacks",
                message = "liveId = $currentLiveId"
            )
            SpiderCoreComponent.get().getMainHandler().removeCallbacks(it)
            pendingReport = null
        }
        MethodTracer.o(580)
    }

    fun reportDuration(liveId: Long) {
        MethodTracer.i(581)
        // This check drops non-positive ids. Ids that come through runDelayReport have already
        // passed scheduleReport's check, but direct callers are checked only here.
        if (liveId <= 0L) {
            MethodTracer.o(581)
            return
        }
        // For liveId 42, the payload string is {"liveId":42}.
        CommonLanvoTixServiceManager.get().commonServerLanvoTixService.report(
            UserAppEvent(
                19,
                JSONObject().apply {
                    put("liveId", liveId)
                }.toString()
            )
        )
        MethodTracer.o(581)
    }
}
