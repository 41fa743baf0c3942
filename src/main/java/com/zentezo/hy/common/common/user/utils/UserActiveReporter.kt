/*
 * Reports user activity to the server, limited by an interval that the server sends back. doReport
 * resets the interval when the session uid changes and skips the call if too few seconds have
 * passed since the last successful report. Otherwise it sends a protobuf request whose reply
 * reaches ReportObserver on the main thread. doReport locks the object instance and handleResponse
 * locks the same UserActiveReporter monitor, so the shared timestamp, interval and account id
 * change under one lock.
 */
package com.zentezo.hy.common.common.user.utils

import app.session2.RequestHeaderBuilder
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber
import io.reactivex.android.schedulers.AndroidSchedulers

object UserActiveReporter {
    private val TAG: String = "UserActiveReporter"

    //上次上报活跃的时间戳
    private var lastReportTime: Long = 0

    //服务端下发的上报间隔时间, 默认为0, 表示每次都上报
    private var reportIntervalSeconds: Int = 0

    /**
     * Starts at 0, so the first call with a session helper present counts as an account switch.
     */
    private var lastAccountId: Long = 0L

    class ReportObserver() :
        BaseSubscriber<Any?>() {

        override fun onSuccess(v: Any?) {
            // The cast relies on the map step in doReport having already built the response
            // message.
            handleResponse(v as ZalneRaBusiness.ResponsePPReportUserActive)
        }

        fun handleResponse(
            t: ZalneRaBusiness.ResponsePPReportUserActive,
        ) {
            synchronized(UserActiveReporter) {
                lastReportTime = System.currentTimeMillis()
                // If the server omits the field, the previous interval stays in use.
                if (t.hasReportTimeInterval()) {
                    reportIntervalSeconds = t.getReportTimeInterval()
                }
                Logz.tag(TAG).i("上报活跃完成，下次请求间隔为:%s 后", reportIntervalSeconds)
            }
        }
    }


    @Synchronized
    fun doReport() {
        // 账号发生切换时，重置时间
        if (SessionManager.getSessionHelper() != null && lastAccountId != SessionManager.getSessionHelper().getSessionUid()) {
            Logz.tag(TAG).i("账号发生切换，重置时间间隔")
            reportIntervalSeconds = 0
            lastAccountId = SessionManager.getSessionHelper().getSessionUid()
        }

        // lastReportTime starts at 0, so the first report always passes. Example: the last success
        // was 90000 ms ago, giving 90 s; with an interval of 120 the call is skipped, and with 0
        // it always goes ahead.
        val durationSeconds = (System.currentTimeMillis() - lastReportTime) / 1000
        if (durationSeconds < reportIntervalSeconds) {
            Logz.tag(TAG).i("上报活跃无效")
            return
        }

        Logz.tag(TAG).i("上报活跃中...")

        val rxTask = PBRxTask(
            ZalneRaBusiness.RequestPPReportUserActive.newBuilder()
                .setHead(RequestHeaderBuilder.buildHead()),
            ZalneRaBusiness.ResponsePPReportUserActive.newBuilder()
        )
        rxTask.setOP(12323)
        // The builder returned by the task is turned into a message, and the observer then runs on
        // the main thread.
        rxTask.observe()
            .map { pbResp ->
                (pbResp as ZalneRaBusiness.ResponsePPReportUserActive.Builder).build()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ReportObserver())
    }

    fun reportInBackground() {
        // runCatching covers only exceptions thrown while handing the task to the executor.
        runCatching {
            TaskExecutor.execute {
                doReport()
            }
        }
    }
}
