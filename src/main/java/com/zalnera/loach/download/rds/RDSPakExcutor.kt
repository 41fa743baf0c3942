/*
 * Records per-package download timestamps and posts download and trigger-status events as JSON
 * text through RDSAgent.postEvent. Callers reach the shared object through get(). For durations to
 * mean anything, they report status "1" before status "3", and call markReimburseStart before a
 * status "3" report whose trigger method is "2". Both writers share the timestamp map keyed by
 * package id.
 */
package com.zalnera.loach.download.rds

import app.common.NetworkUtils
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.download.DownloadException
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.rds.RDSAgent
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * Desc: Pak包下载监控--rds上报
 */
class RDSPakExcutor {
    /**
     * The instance getter builds the object on first read, and only get() reads it; get() is
     * synchronized, so concurrent first calls share one instance.
     */
    companion object {
        private var instance: RDSPakExcutor? = null
            get() {
                MethodTracer.i(87330)
                if (null == field) {
                    field = RDSPakExcutor()
                }
                val current = field
                MethodTracer.o(87330)
                return current
            }

        @Synchronized
        fun get(): RDSPakExcutor {
            MethodTracer.i(87332)
            val current = instance!!
            MethodTracer.o(87332)
            return current
        }
    }

    /**
     * 一条pak包下载中的各个指标，这个是每次下载时的指标
     */
    class PackageDownloadTimes(val packageId: Long) {
        var startTime: Long = 0
        var reimburseStartTime: Long = 0
        var endTime: Long = 0
    }

    /**
     * Holds one entry per package id in a concurrent map, so reports made on different threads can
     * update the same package's times.
     */
    private val packageTimes: ConcurrentHashMap<Long, PackageDownloadTimes> = ConcurrentHashMap()

    val networkType: String
        get() {
            MethodTracer.i(87333)
            val type = NetworkUtils.getNetworkName()
            MethodTracer.o(87333)
            return type
        }

    /**
     * getOrPut returns the existing entry or inserts one with all times 0, so later calls for the
     * same id see earlier timestamps.
     */
    fun getPackageTimes(packageId: Long): PackageDownloadTimes {
        MethodTracer.i(87334)
        val packageTime = packageTimes.getOrPut(packageId) { PackageDownloadTimes(packageId) }
        MethodTracer.o(87334)
        return packageTime
    }

    /**
     * reportDownloadEvent and markReimburseStart both return early for an id of zero or below,
     * recording and posting nothing.
     */
    private fun isValidPackageId(packageId: Long) = packageId > 0

    /**
     * 上报触发机制得流程状态给服务器
     * @param triggerMethod 触发机制，2：补漏方式
     * @param status 状态
     */
    fun reportProcessStatus(triggerMethod: String, status: String) {
        MethodTracer.i(87338)
        val json = JSONObject()
        try {
            json.put("triggerMethod", triggerMethod)
            json.put("status", status)
            RDSAgent.postEvent("EVENT_LIVE_LOACH_DOWNLOAD_PROCESS_STATUS", json.toString())
        } catch (e: Exception) {
            Logz.e(e)
        }
        MethodTracer.o(87338)
    }

    /**
     * 上报pak包的下载事件给服务器
     * @param packageId 下载包的id
     * @param url 下载包的url
     * @param triggerMethod 触发机制，2：补漏方式
     * @param downloadStatus 下载状态，1：开始下载，3：下载完成，4：下载失败
     */
    fun reportDownloadEvent(
        packageId: Long,
        url: String,
        triggerMethod: String,
        downloadStatus: String,
        exception: DownloadException? = null,
    ) {
        MethodTracer.i(87335)
        if (!isValidPackageId(packageId)) {
            MethodTracer.o(87335)
            return
        }
        // Timestamps are set before the JSON is built, so a status "3" report already uses its own
        // end time.
        val packageTime = getPackageTimes(packageId)
        // 计算时间
        when(downloadStatus) {
            "1" -> {    // 开始下载
                packageTime.startTime = System.currentTimeMillis()
            }
            "3" -> {    // 下载完成
                packageTime.endTime = System.currentTimeMillis()
            }
        }
        val json = JSONObject()
        try {
            json.put("networkType", networkType)
            json.put("packageId", packageId)
            json.put("url", url)
            json.put("triggerMethod", triggerMethod)
            json.put("downloadStatus", downloadStatus)
            if ("3" == downloadStatus) {
                // Duration is end minus start, sent as a string: start 1000 and end 4500 give
                // "3500". If no status "1" was reported, startTime is still 0 and the value equals
                // the raw end timestamp.
                json.put("duration", (packageTime.endTime - packageTime.startTime).toString())
                // Measured from markReimburseStart: a mark at 2000 and an end at 4500 give "2500".
                if ("2" == triggerMethod) { // 补漏方式
                    json.put(
                        "reimburseDuration",
                        (packageTime.endTime - packageTime.reimburseStartTime).toString()
                    )
                }
            }
            if ("4" ==  downloadStatus) {
                // 下载失败
                var errorCode = -1
                var errorMsg: String? = "null"
                if (exception != null)  {
                    errorCode = exception.errorCode
                    errorMsg = exception.message
                }
                json.put("errorCode", errorCode)
                json.put("errorMsg", errorMsg)
            }
            RDSAgent.postEvent("EVENT_LIVE_LOACH_PAK_DOWNLOAD", json.toString())
        } catch (e: Exception) {
            // Errors from building or posting are logged and swallowed, so reporting never throws
            // to the caller.
            Logz.e(e)
        }
        MethodTracer.o(87335)
    }

    fun markReimburseStart(packageId: Long) {
        MethodTracer.i(87337)
        if (!isValidPackageId(packageId)) {
            MethodTracer.o(87337)
            return
        }
        val packageTime = getPackageTimes(packageId)
        packageTime.reimburseStartTime = System.currentTimeMillis()
        MethodTracer.o(87337)
    }
}
