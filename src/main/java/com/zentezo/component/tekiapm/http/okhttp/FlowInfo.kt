package com.zentezo.component.tekiapm.http.okhttp

/**
 * 一段时间内同一来源、协议、域名、路径与网络类型的流量合计
 *
 * @param time 记录开始的时刻（elapsedRealtime）
 * @param count 合计的请求数
 */
data class FlowInfo(
    val time: Long,
    val networkType: String,
    val flow_source: String,
    val isForeground: Boolean,
    val scheme: String,
    val host: String,
    var path: String,
    var sendSize: Long,
    var receiveSize: Long,
    var count: Int
)
