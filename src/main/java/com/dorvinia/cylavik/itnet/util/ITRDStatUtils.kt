/*
 * Holds shared constants and switches for network diagnostics: tags built from the app package
 * name, result codes for TCP and DNS probes, the ids of DNS sources, and a few runtime flags. Its
 * one method packs a net-check result into JSON and hands it to RDStatUtils under a fixed event
 * name. If building or posting that event throws, an error event is posted instead, so callers
 * never see the exception.
 */
package com.dorvinia.cylavik.itnet.util

import android.content.Context

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.socket.network.util.ApplicationUtils
import com.dorvinia.socket.network.util.RDStatUtils

import org.json.JSONObject

object ITRDStatUtils {
    private const val EVENT_SUPPORT_NETCHECK_REPORT = "EVENT_SUPPORT_NETCHECK_REPORT"

    /**
     * Read from ApplicationUtils.context when this object is first initialised, so that context
     * must be set before any non-constant member here is touched; const values are inlined and do
     * not trigger this.
     */
    val MAINTAG: String = ApplicationUtils.context.packageName

    /**
     * Package name plus a suffix, e.g. "a.b" gives "a.b:push".
     */
    val PUSHTAG = ApplicationUtils.context.packageName + ":push"

    private var sUserId = ""

    private var sTraceId = ""

    private var sBizId = ""

    //
    // 探测 myip
    //

    const val RDS_NET_TCP_RCODE_OK = 0
    /**
     * Codes 7 to 11 form their own range for the NOOP exchange, 1000 is the catch-all, and the DNS
     * interception code is negative, so it stays apart from all of them.
     */
    const val RDS_NET_TCP_RCODE_CONN_ERR = 1
    const val RDS_NET_TCP_RCODE_CHAN_REG_ERR = 1
    const val RDS_NET_TCP_RCODE_WRITE_ERR = 2
    const val RDS_NET_TCP_RCODE_READ_ERR = 3
    const val RDS_NET_TCP_RCODE_VALID_ERR = 4
    const val RDS_NET_TCP_RCODE_PROTO_ERR = 5
    const val RDS_NET_TCP_RCODE_NO_VALID_CERT = 6
    const val RDS_NET_TCP_RCODE_NOOP_OK = 7
    const val RDS_NET_TCP_RCODE_NOOP_CONN_FAIL = 8
    const val RDS_NET_TCP_RCODE_NOOP_WRITE_ERR = 9
    const val RDS_NET_TCP_RCODE_NOOP_READ_ERR = 10
    const val RDS_NET_TCP_RCODE_NOOP_VALID_ERR = 11
    const val RDS_NET_TCP_RCODE_UNKNOW = 1000
    const val RDS_HTTP_DNSPOD_BEINTERCEPTED = -2

    /**
     * These start at 1001, just above the catch-all TCP code 1000.
     */
    const val NET_ERR_CODE_UNREACHABLE = 1001
    const val NET_ERR_CODE_BAD_NETWORK = 1002

    private var myipConnId = 0

    const val TAG = "ITRDSUtils myip: "

    /**
     * Fields are written in a fixed order under the keys type, rcode and errMsg. With org.json,
     * putting a null errMsg removes that key, so a null message yields a payload with only type
     * and rcode.
     */
    fun postEventNetCheckReport(context: Context?, type: Long, rcode: Int, errMsg: String?) {
        MethodTracer.j(14072)
        try {
            val jsonO = JSONObject()
            jsonO.put("type", type)
            jsonO.put("rcode", rcode)
            jsonO.put("errMsg", errMsg)
            RDStatUtils.postEvent(EVENT_SUPPORT_NETCHECK_REPORT, jsonO)
        } catch (e: Exception) {
            // Falls back to an error event that carries only the exception message, so a reporting
            // failure never reaches the caller.
            RDStatUtils.postEventErrorEventExpection(EVENT_SUPPORT_NETCHECK_REPORT, e.message)
        }
        MethodTracer.m(14072)
    }
    //
    // 开关
    //

    //是否开启 httpdns 优先
    var httpDNSFirst = true

    //是否开启 并发协议
    var isConcurrent = true

    //是否开启 并发DNS
    var isConcurrentDNS = true

    const val EVENTNET_TAG = "EVENT_NET "
    const val ALL_RESOLVE_FAILURE = "all_resolve_failure"

    /**
     * Marks which transport the app DNS query used: 0 for TCP, 1 for HTTP.
     */
    const val TCP_APPDNS = 0
    const val HTTP_APPDNS = 1

    /**
     * Negative means every source failed; a value of 0 or more names the source that answered.
     */
    const val EVENT_NET_DNS_FAILURE = -1 // 多源解析失败
    const val EVENT_NET_DNS_LOCALDNS = 0 // LocalDNS 解析成功
    const val EVENT_NET_DNS_DNSPOD = 1 // 腾讯云解析成功
    const val EVENT_NET_DNS_PUBLICDNS = 2 // PublicDNS 解析成功
    const val EVENT_NET_DNS_CACHE = 3 // 缓存解析成功

}
