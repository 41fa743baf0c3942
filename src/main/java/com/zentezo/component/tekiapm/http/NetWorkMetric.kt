/*
 * Collects timing, size and status figures for one HTTP call, then sends them either as a single
 * APM event or as traffic totals. Callers fill the public fields and call setUrl, then call
 * doReport and flowReport, each of which acts at most once per instance. flowReport hands a
 * FlowInfo to checkReport, which posts to tekiApmHandler so all cache work runs on that handler.
 * There, flows with the same key are merged in callMap and then flushed through StatsReport,
 * either once they age past REPORT_TIME or when the app changes between foreground and background.
 */
package com.zentezo.component.tekiapm.http

import android.os.SystemClock
import com.zentezo.component.basetool.algorithm.Md5Util
import com.zentezo.component.basetool.common.AppStateWatcher
import com.zentezo.component.tekiapm.http.okhttp.FlowInfo
import com.zentezo.component.tekiapm.logger.ApmLog
import com.zentezo.component.tekiapm.report.ApmReporter
import com.zentezo.component.tekiapm.utils.isForeground
import com.zentezo.component.tekiapm.utils.tekiApmHandler
import okhttp3.HttpUrl
import java.net.URL
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

class NetWorkMetric {
    var callCost: Long = 0
    var connCost: Int = 0
    var dnsCost: Int = 0
    var firstPacketCost: Int = 0
    var sslCost: Int = 0
    var respCost: Long = 0
    var isHttps: Boolean = false
    var httpCode: Int = 0
    var sendSize = 0L
    var recSize = 0L
    private var scheme = ""
    private var host = ""
    private var path = ""
    var method = "GET"
    var errMsg: String? = null
    var ip: String = ""
    var contentType: String? = null
    /**
     * Taken from elapsedRealtime when the metric is built, so it shares a clock with FlowInfo.time
     * and is unaffected by wall-clock changes.
     */
    val callStart = SystemClock.elapsedRealtime()
    private var reported = false

    var flowSource: String? = null
    private var isFlowReported: Boolean = false

    fun doReport() {
        if (reported) {
            return
        }
        // The flag is set before the host and flowSource checks, so a call that is filtered out is
        // also never reported later.
        reported = true
        if (!HttpConfig.shouldInstrument(host)) {
            return
        }
        if ("ITNet-IDL-HTTP" == flowSource) {
            return
        }
        if ("ITNet-ShortLink-HTTP" == flowSource) {
            return
        }
        ApmReporter.report(
            "HttpModule", "EVENT_INFRA_TEKI_APM_HTTP", HashMap<String, Any?>().also {
                it["https"] = isHttps
                it["tcpConnTime"] = connCost
                it["sslTime"] = sslCost
                it["sendSize"] = sendSize
                it["recvSize"] = recSize
                it["firstPacketTime"] = firstPacketCost
                it["statusCode"] = httpCode
                it["contentType"] = contentType
                it["dnsTime"] = dnsCost
                it["responseTime"] = respCost
                it["isForeground"] = if (isForeground()) 1 else 0
                it["cost"] = this.callCost
                it["host"] = this.host
                it["method"] = this.method
                // The path is cut to its first 256 characters; host and errMsg are sent as they
                // are.
                it["path"] = this.path.take(256)
                it["ip"] = this.ip
                it["errMsg"] = this.errMsg
            }
        )
    }

    fun flowReport() {
        if (isFlowReported) {
            return
        }
        isFlowReported = true
        // The count starts at 1 and is raised by one for each later flow merged into the same
        // record.
        val flowInfo = FlowInfo(
            SystemClock.elapsedRealtime(),
            NetUtils.getNetworkType(HttpModule.context),
            flowSource ?: "APM-HTTP",
            isForeground(),
            scheme,
            host,
            path,
            sendSize,
            recSize,
            1
        )
        checkReport(flowInfo)
    }

    /**
     * A null url leaves host, path and scheme empty, so HttpConfig.shouldInstrument and the flow
     * key see an empty host.
     */
    fun setUrl(url: HttpUrl?) {
        this.host = url?.host ?: ""
        this.path = url?.encodedPath ?: ""
        this.scheme = url?.scheme ?: ""
    }

    fun setUrl(url: URL) {
        this.host = url.host
        this.path = url.path
        this.scheme = url.protocol
    }

    companion object {
        private val TAG = "apm.NetWorkMetric"

        /**
         * The age limit for a cached record, measured from the time of its first flow, since
         * merging never updates that time.
         */
        private const val REPORT_TIME = 0x493e0L

        /**
         * Holds one aggregated FlowInfo per MD5 key; it is written only inside tasks posted to
         * tekiApmHandler.
         */
        private val callMap = ConcurrentHashMap<String, FlowInfo>()

        /**
         * Runs once, when the companion is first used, and flushes the cache on every switch
         * between foreground and background.
         */
        init {
            AppStateWatcher.addBackgroundWatcher {
                tekiApmHandler.post { reportNow() }
            }
            AppStateWatcher.addForegroundWatcher {
                tekiApmHandler.post { reportNow() }
            }
        }

        private fun reportNow() {
            if (!NetworkFlowConfig.enable) {
                ApmLog.i(
                    "apm.HttpMetric",
                    "checkReport() config is not enable or host not int",
                )
                // Once the config is disabled, cached records are dropped here, not sent.
                callMap.clear()
                return
            }

            // 上报所有缓存的流量数据
            callMap.entries.forEach { (_, flowInfo) ->
                StatsReport.flowStatsEvent(
                    flowInfo.networkType,
                    flowInfo.flow_source,
                    flowInfo.isForeground,
                    flowInfo.scheme,
                    flowInfo.host,
                    flowInfo.path,
                    flowInfo.sendSize,
                    flowInfo.receiveSize,
                    flowInfo.count
                )
            }
            // 清空缓存
            callMap.clear()
        }

        /**
         * When the config is disabled, the flow is discarded and the cache is left as it is.
         */
        fun checkReport(flowInfo: FlowInfo) {
            tekiApmHandler.post {
                ApmLog.d("apm.HttpMetric", "checkReport() $flowInfo")
                if (!NetworkFlowConfig.enable) {
                    ApmLog.i(
                        "apm.HttpMetric",
                        "checkReport() config is not enable or host not int",
                    )
                    return@post
                }

                // 仅白名单内的域名区分 path，其余统一为 /
                val path =
                    if (NetworkFlowConfig.hostWhileList?.contains(flowInfo.host) == true) flowInfo.path else "/"

                // The key is built from the shortened path, so for a host outside the list every
                // path falls into one record.
                val key = flowInfo.run {
                    getKey(flow_source, scheme, host, path, networkType)
                }
                var isExist = false
                val current = SystemClock.elapsedRealtime()
                // Example: a record created at t with sendSize 100 gets a 50-byte flow at t+d,
                // where d ≤ REPORT_TIME; sendSize becomes 150 and count becomes 2.
                callMap[key]?.run {
                    if (current - time <= REPORT_TIME) {
                        // 未到上报时间，合并到已有记录
                        sendSize += flowInfo.sendSize
                        receiveSize += flowInfo.receiveSize
                        count = count + 1
                        isExist = true
                    } else {
                        // 已经到达上报时间
                        isExist = false
                    }
                }

                // This sweeps every record, not only this key; at exactly REPORT_TIME a flow that
                // was just merged is sent in this same pass.
                callMap.entries.forEach { (_, flowInfo) ->
                    if (current - flowInfo.time >= REPORT_TIME) {
                        StatsReport.flowStatsEvent(
                            flowInfo.networkType,
                            flowInfo.flow_source,
                            flowInfo.isForeground,
                            flowInfo.scheme,
                            flowInfo.host,
                            flowInfo.path,
                            flowInfo.sendSize,
                            flowInfo.receiveSize,
                            flowInfo.count
                        )
                        callMap.remove(
                            getKey(
                                flowInfo.flow_source,
                                flowInfo.scheme,
                                flowInfo.host,
                                flowInfo.path,
                                flowInfo.networkType
                            )
                        )
                    }
                }
                // This also covers an expired record, which the sweep has already sent and
                // removed, so the new flow starts a fresh record.
                if (!isExist) {
                    flowInfo.path = path
                    callMap[key] = flowInfo
                }
            }
        }

        /**
         * Joins the five fields with "@" and returns their MD5, so equal tuples share one cache
         * slot.
         */
        internal fun getKey(
            flow_source: String,
            scheme: String,
            host: String,
            path: String,
            netType: String,
        ): String {
            val key = StringBuilder().run {
                append(flow_source)
                append("@")
                append(scheme)
                append("@")
                append(host)
                append("@")
                append(path)
                append("@")
                append(netType)
            }.toString()
            return Md5Util.getMD5String(key)
        }
    }
}
