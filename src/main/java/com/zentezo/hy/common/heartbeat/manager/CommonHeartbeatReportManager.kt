/*
 * Singleton that sends an app heartbeat request on a repeating interval task and lets each
 * response change the period. Every tick first makes sure the watchdog check task exists and then
 * reports, so the two managers restart each other's tasks. stopReportTask removes the task and
 * clears the DisposableGroup that every request's observer is given.
 */
package com.zentezo.hy.common.heartbeat.manager

import app.common.AppContextHolder
import com.zentezo.hy.basic.maven.interval.bean.BasicIntervalTaskConfig
import com.zentezo.hy.basic.maven.interval.manager.BasicIntervalTaskManager
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.heartbeat.util.CommonHeartbeatLogUtil
import com.zentezo.zalnera.ZalneRaBusiness.RequestAppHeartbeat
import com.zentezo.zalnera.ZalneRaBusiness.ResponseAppHeartbeat
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import com.dorvinia.cylavik.util.PrivacyMethodProcessor
import app.disposable.DisposableGroup
import app.factory.ServiceFactory
import app.session2.RequestHeaderBuilder
import app.rx.util.CallbackObserver

class CommonHeartbeatReportManager private constructor() {

    companion object {
        private val instance by lazy {
            CommonHeartbeatReportManager()
        }

        @JvmStatic
        fun get(): CommonHeartbeatReportManager = instance
    }

    private var reportTask: BasicIntervalTaskConfig? = null

    /**
     * Sent as the string "true" until the first successful response. It is never set back, even if
     * the task is stopped and started again.
     */
    private var firstReport = true

    /**
     * Created on first use. Each request's observer receives it, and stopReportTask clears it.
     */
    private val mSpiderRxLifeManager: Lazy<DisposableGroup> = lazy {
        DisposableGroup()
    }

    fun ensureCheckTaskRunning() {
        if (!CommonHeartbeatReportCheckManager.get().isTaskExisting()) {
            CommonHeartbeatLogUtil.getLogProvider().info("CommonHeartbeatReportManager", "checkHeartbeatReportCheckTask", "【心跳上报检测】兜底任务异常，重新启动")
            CommonHeartbeatReportCheckManager.get().scheduleCheckTask()
        }
    }

    private fun getSpiderRxLifeManager(): DisposableGroup {
        return mSpiderRxLifeManager.value
    }

    fun isTaskExisting(): Boolean {
        return reportTask?.let {
            BasicIntervalTaskManager.get().service.isExistTask(it)
        } ?: false
    }

    fun startReportTask() {
        // The config is built only once. Later calls add the same object again, so any interval
        // set from a response carries over.
        if (reportTask == null) {
            reportTask = BasicIntervalTaskConfig.Builder()
                .setName("HeartbeatReportIntervalTask")
                .setInterval(5L)
                .setStartWhenAddTask(true)
                .setRunnable {
                    // This runs before the report so a missing watchdog is restored even when the
                    // request fails.
                    ensureCheckTaskRunning()
                    reportHeartbeat()
                }
                .build()
        }
        BasicIntervalTaskManager.get().service.addTask(reportTask)
    }

    fun stopReportTask() {
        reportTask?.run {
            BasicIntervalTaskManager.get().service.removeTask(this)
        }
        getSpiderRxLifeManager().clearAll()
    }

    private fun reportHeartbeat() {
        val request = RequestAppHeartbeat.newBuilder()
        request.setHead(RequestHeaderBuilder.buildHead())//公共基础参数
        request.setFirstReport(firstReport.toString())
        request.setVersionName(PrivacyMethodProcessor.getVersionNameFromManifest(AppContextHolder.getAppContext()).toString())

        val builder = ResponseAppHeartbeat.newBuilder()
        // The task fills the response builder. The following map casts it back and builds a
        // ResponseAppHeartbeat for the observer.
        PBRxTask(request, builder).apply {
            setOP(12329)
            setTimeout(30 * 1000L)
        }.observe().map {
            (it as ResponseAppHeartbeat.Builder).build()
        }.compose(ServiceFactory.create()).subscribe(object : CallbackObserver<ResponseAppHeartbeat>(getSpiderRxLifeManager()) {
            override fun onNext(resp: ResponseAppHeartbeat) {
                if (resp.hasPrompt()) {
                    PromptUtil.getInstance().showPromptSimple(resp.prompt)
                }
                CommonHeartbeatLogUtil.getLogProvider().info("CommonHeartbeatReportManager", "reportAppHeartbeat", "onNext interval = ${resp.interval}")
                // An interval of zero or less keeps the current period. An interval of 10 makes
                // later ticks use 10 instead of the initial 5.
                if (resp.interval > 0) {
                    reportTask?.interval = resp.interval.toLong()
                }
                // Only a successful response clears the flag. After an error, the next tick is
                // still sent as the first report.
                firstReport = false
            }

            // Errors are only logged. The task stays registered, so the next tick sends the
            // request again.
            override fun onError(e: Throwable) {
                CommonHeartbeatLogUtil.getLogProvider().error("CommonHeartbeatReportManager", "reportAppHeartbeat", "onError e = ${e.message}")
            }
        })
    }

}
