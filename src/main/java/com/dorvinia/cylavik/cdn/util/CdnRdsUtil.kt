/*
 * Reports three kinds of CDN events through the RDS agent: the result of fetching the CDN list,
 * the result of testing that list, and a single speed test. Each function builds its parameters
 * inside an RdsParamCallback. Every event carries transactionId, sends "unknown" when
 * StringUtils.isEmpty reports net empty, and sends an empty string in place of a null errMsg.
 */
package com.dorvinia.cylavik.cdn.util

import com.dorvinia.cylavik.rds.RdsAgent
import com.dorvinia.cylavik.rds.RdsAgentFactory
import com.dorvinia.cylavik.rds.RdsParam

import java.net.URL

import common.StringUtils

fun postCdnListApiResult(
        errMsg: String?,
        audioCdnCount: Int,
        photoCdnCount: Int,
        net: String?,
        audioCdns: String?,
        photoCdns: String?,
        transactionId: Long
) {
    RdsAgentFactory.getRdsAgent().postEvent("EVENT_SUPPORT_CDN_LIST_API_RESULT", RdsAgent.RdsParamCallback {
        RdsParam.create("transactionId", transactionId)
                .put("audioCdnCount", audioCdnCount)
                .put("photoCdnCount", photoCdnCount)
                .put("net", if (StringUtils.isEmpty(net)) "unknown" else net)
                .put("errMsg", errMsg ?: "")
                .put("audioCdnList", audioCdns)
                .put("photoCdnList", photoCdns)
    })
}

fun postCdnListTestResult(
        type: String?, priorHost: String?, priorSpeed: Float,
        ipCount: Int, hostCount: Int, net: String?, cdnList: String?,
        transactionId: Long
) {
    val pHost = if (StringUtils.isEmpty(priorHost)) "" else URL(priorHost).host
    RdsAgentFactory.getRdsAgent()
            .postEvent("EVENT_SUPPORT_CDN_LIST_TEST_RESULT", RdsAgent.RdsParamCallback {
                RdsParam.create("transactionId", transactionId)
                        .put("type", type)
                        .put("priorHost", pHost)
                        .put("priorSpeed", priorSpeed.toDouble())
                        .put("hostCount", hostCount)
                        .put("ipCount", ipCount)
                        .put("net", if (StringUtils.isEmpty(net)) "unknown" else net)
                        .put("cdnList", cdnList)
            })
}

fun postCdnSpeedTestResult(
        host: String?,
        type: String?,
        testUrl: String?,
        speed: Float,
        length: Int,
        duration: Int,
        errMsg: String?,
        net: String?,
        transactionId: Long
) {
    // This reduces the host the same way postCdnListTestResult does: an empty host is sent as an
    // empty string, otherwise only the URL's host part is sent, and unparseable input throws
    // before posting.
    val uHost = if (StringUtils.isEmpty(host)) "" else URL(host).host
    RdsAgentFactory.getRdsAgent()
            .postEvent("EVENT_SUPPORT_CDN_SPEED_TEST_RESULT", RdsAgent.RdsParamCallback {
                RdsParam.create("transactionId", transactionId)
                        .put("host", uHost)
                        .put("type", type)
                        .put("testUrl", testUrl)
                        .put("speed", speed.toDouble())
                        .put("length", length)
                        .put("duration", duration)
                        .put("net", if (StringUtils.isEmpty(net)) "unknown" else net)
                        .put("errMsg", errMsg ?: "")
            })
}
