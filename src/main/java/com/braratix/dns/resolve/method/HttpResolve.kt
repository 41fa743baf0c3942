/*
 * Resolves a domain through a JSON DNS-over-HTTP endpoint whose URL depends on the method and the
 * IPv6 flag. queryIPs times the fetch, posts a statistics event describing the outcome, then turns
 * the response's "Answer" array into HTTP-weighted records. The isIPV6 field carries the flag of
 * the latest call from queryIPs to resolveReport, so calls on one instance are expected to run one
 * at a time.
 */
package com.braratix.dns.resolve.method

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.braratix.dns.model.ResolveRecord
import com.braratix.dns.util.DNSResolveUtils
import com.braratix.dns.util.http.HttpsCancelableUtils
import com.zentezo.component.itnet.base.utils.LogUtils
import com.dorvinia.socket.network.util.RDStatUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * HTTP的解析
 */
class HttpResolve: IResolve {

    /**
     * Written at the start of each queryIPs call and read only in resolveReport to choose the
     * IP-version label for the event.
     */
    private var isIPV6 = false

    override suspend fun queryIPs(transactionId: String, domain: String, method: ResolveMethod, ipv6 : Boolean): List<ResolveRecord> {
        MethodTracer.j(35528);
        isIPV6 = ipv6
        var err: String? = null
        val startTime = System.currentTimeMillis()
        val url = DNSResolveUtils.getDNSUrl(method, domain, ipv6)
        LogUtils.info(TAG, "queryIPs() domain=$domain, method=$method, url=$url, transactionId=$transactionId")
        var respStr: String? = null
        // A failing fetch is caught: its message is kept for the report and respStr stays null,
        // which makes handleResp return an empty list instead of throwing.
        try {
            respStr = HttpsCancelableUtils.getForString(url, null)
        } catch (e: Exception) {
            err = e.message
            LogUtils.error(TAG,"queryIPs() error : url=$url,msg=${e.message}")
        }
        val endTime = System.currentTimeMillis()
        // The report is posted before parsing, and its cost covers only the network fetch.
        resolveReport(transactionId, respStr, domain, method, startTime, endTime, err)
        val recList = handleResp(domain, method, respStr, url)
        MethodTracer.m(35528);
        return recList
    }

    /**
     * Returns an empty list for a null response or a missing "Answer" array. A JSONException part
     * way through the loop keeps the records already added.
     */
    private fun handleResp(domain: String, method: ResolveMethod, response: String?, url: String): List<ResolveRecord> {
        MethodTracer.j(35529)
        LogUtils.info(TAG, "handleResp() method=$method, response=$response,url=$url")
        val recList = mutableListOf<ResolveRecord>()
        if (response != null) {
            try {
                val jsonObj = JSONObject(response)
                val jsonArray = jsonObj.optJSONArray("Answer")
                if (jsonArray == null) {
                    MethodTracer.m(35529);
                    return recList
                }
                for (i in 0 until jsonArray.length()) {
                    val sdObj = jsonArray.get(i) as JSONObject
                    val ipType = sdObj.optInt("type")
                    // DNS record types: 1 = A, 28 = AAAA
                    if (ipType == 1 || ipType == 28){
                        var ttl = sdObj.optLong("TTL")
                        // TTL is capped at 600 seconds, so an answer with TTL 3600 is stored as
                        // 600. A missing TTL gives 0.
                        if (ttl > 600L) {
                            ttl = 600L
                        }
                        val ip = sdObj.optString("data")
                        // The score stays 0, so compareTo ranks these records by weight.
                        recList.add(ResolveRecord(domain, ip, ipType, ttl, method, ResolveRecord.WEIGHT_HTTP, System.currentTimeMillis()))
                    }
                }
            } catch (e: JSONException) {
                LogUtils.error(TAG,"handleAli() JSONException:${e.message}")
            }
        }
        MethodTracer.m(35529);
        return recList
    }

    /**
     * Joins the A and AAAA data values with commas and strips the trailing comma, so two answers
     * "a,b," become "a,b". Returns an empty string when nothing matches.
     */
    private fun resolveIp(jsonObj: JSONObject): String {
        MethodTracer.j(35531);
        val jsonArray = jsonObj.optJSONArray("Answer")
        if (jsonArray == null) {
            MethodTracer.m(35531);
            return ""
        }
        var ips = ""
        for (i in 0 until jsonArray.length()) {
            val sdObj = jsonArray.get(i) as JSONObject
            if (sdObj.optInt("type") == 1 ||
                sdObj.optInt("type") == 28) {
                ips += "${sdObj.optString("data")},"
            }
        }
        val res = ips.substringBeforeLast(",")
        MethodTracer.m(35531);
        return res
    }

    /**
     * resolveResult is 0 only when a response was parsed and its "Status" is 0; a null response or
     * a parse failure leaves it at 1. A parse failure replaces any fetch error message with its
     * own.
     */
    private fun resolveReport(transactionId: String, response: String?, domain: String, method: ResolveMethod,
                              startTime: Long, endTime: Long, errMsg: String?) {
        MethodTracer.j(35530)
        var err = errMsg
        var resolveResult = 1
        var dnsMethod = ""
        var ips = ""
        try {
            // Methods other than the three HTTP ones are reported with an empty method name.
            dnsMethod = when (method) {
                ResolveMethod.ALI_HTTP -> "ALI.HTTP"
                ResolveMethod.GOOGLE_HTTP -> "GOOGLE.HTTP"
                ResolveMethod.TENCENT_HTTP -> "TENCENT.HTTP"
                else -> ""
            }
            if (response != null) {
                val jsonObj = JSONObject(response)
                resolveResult = if (jsonObj.optInt("Status") == 0) 0 else 1
                ips = resolveIp(jsonObj)
            }
        } catch (e: Exception) {
            LogUtils.error(TAG,"resolveReport() Exception:$e")
            err = e.message
            resolveResult = 1
        }
        val costTime = endTime - startTime
        // A null error is sent as an empty string.
        RDStatUtils.postEventDNSResolve(transactionId, resolveResult, domain, dnsMethod, ips, costTime, err?: "",
                RDStatUtils.ipv6Version(isIPV6))
        MethodTracer.m(35530);
    }
    companion object {
        private const val TAG = "ITNET_DNS.HttpResolve"
    }
}
