/*
 * Turns flow totals and flow anomalies into ApmReporter events under the "HttpModule" module name,
 * each event carrying a map with fixed keys.
 */
package com.zentezo.component.tekiapm.http

import com.zentezo.component.tekiapm.report.ApmReporter

/**
 * 流量统计的上报
 */
object StatsReport {
    /**
     * Sends one aggregated total as a NET_FLOW event; the foreground flag goes out as 1 or 0, and
     * receiveSize goes under the key recvSize.
     */
    @JvmStatic
    fun flowStatsEvent(
        networkType: String,
        flowSource: String,
        isForeground: Boolean,
        scheme: String,
        host: String,
        path: String,
        sendSize: Long,
        receiveSize: Long,
        count: Int
    ) {
        ApmReporter.report(
            "HttpModule", "EVENT_INFRA_TEKI_APM_NET_FLOW", mapOf(
                "networkType" to networkType,
                "flowSource" to flowSource,
                "isForeground" to if (isForeground) 1 else 0,
                "scheme" to scheme,
                "host" to host,
                "path" to path,
                "sendSize" to sendSize,
                "recvSize" to receiveSize,
                "count" to count
            )
        )
    }

    /**
     * 流量异常的上报
     * @param type 0 全部, 1 后台, 2 移动网络 (TrafficAnomalyMonitor.TYPE_*)
     */
    @JvmStatic
    fun flowAnomalyEvent(type: Int, isForeground: Boolean, sendSize: Long, receiveSize: Long) {
        // Anomaly events carry only the type, the foreground flag as 1 or 0, and the two sizes,
        // with no host, path or network type.
        ApmReporter.report(
            "HttpModule", "EVENT_INFRA_TEKI_APM_NET_FLOW_ANOMALY", mapOf(
                "type" to type,
                "isForeground" to if (isForeground) 1 else 0,
                "sendSize" to sendSize,
                "recvSize" to receiveSize
            )
        )
    }
}
