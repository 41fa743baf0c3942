/*
 * Singleton that owns a watchdog interval task, which restarts the heartbeat report task when that
 * task has vanished while a session is logged in. scheduleCheckTask builds the task config only
 * once and adds that same config on each call. isTaskExisting asks the interval service about this
 * config, so it returns false before the first schedule. CommonHeartbeatReportManager calls
 * scheduleCheckTask whenever this check is false.
 */
package com.zentezo.hy.common.heartbeat.manager

import com.zentezo.hy.basic.maven.interval.bean.BasicIntervalTaskConfig
import com.zentezo.hy.basic.maven.interval.manager.BasicIntervalTaskManager
import com.zentezo.hy.common.heartbeat.util.CommonHeartbeatLogUtil
import app.session.SessionUserChecker

class CommonHeartbeatReportCheckManager private constructor() {

    companion object {
        private val instance by lazy {
            CommonHeartbeatReportCheckManager()
        }

        @JvmStatic
        fun get(): CommonHeartbeatReportCheckManager = instance
    }

    /**
     * Stays null until scheduleCheckTask first runs and is never reset afterwards.
     */
    private var checkTask: BasicIntervalTaskConfig? = null

    fun isTaskExisting(): Boolean {
        return checkTask?.let {
            BasicIntervalTaskManager.get().service.isExistTask(it)
        } ?: false
    }

    fun scheduleCheckTask() {
        if (checkTask == null) {
            checkTask = BasicIntervalTaskConfig.Builder()
                .setName("HeartbeatTaskCheckIntervalTask")
                .setInterval(30L)
                .setStartWhenAddTask(true)
                .setFirstPeriodExecute(false)
                .setRunnable {
                    checkHeartbeatReport()
                }
                .build()
        }
        BasicIntervalTaskManager.get().service.addTask(checkTask)
    }

    // Restarts the heartbeat report task if it is gone while the user is logged in
    fun checkHeartbeatReport() {
        if (!CommonHeartbeatReportManager.get().isTaskExisting() && SessionUserChecker.isSessionLoggedIn()) {
            CommonHeartbeatLogUtil.getLogProvider().info("CommonHeartbeatReportCheckManager", "checkHeartbeatReportTask", "【心跳上报】任务异常，重新启动")
            // startReportTask adds the report config it built earlier instead of a fresh one, so
            // an interval the server changed is kept.
            CommonHeartbeatReportManager.get().startReportTask()
        }
    }

}
