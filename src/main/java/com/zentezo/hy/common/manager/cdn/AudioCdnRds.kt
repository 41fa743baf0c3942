/*
 * Builds JSON reports about CDN list fetching, CDN list testing and CDN download speed sampling,
 * and posts each through RDSAgent under one of three fixed event names using the application
 * context. The three post methods share one transactionId field: postCdnListResult draws a new id,
 * and the list-test and speed-test reports posted after it reuse that id until the next list
 * result, so their rows can be joined. Each report is posted even when building its JSON fails
 * partway.
 */
package com.zentezo.hy.common.manager.cdn

import app.common.AppContextHolder
import app.common.IdGenerator
import common.StringUtils
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.rds.RDSAgent
import org.json.JSONException
import org.json.JSONObject
import java.net.MalformedURLException
import java.net.URL

class AudioCdnRds {

    companion object {
        // CDN列表请求事件
        private const val listApiEvent = "EVENT_SUPPORT_CDN_LIST_API_RESULT"

        /**
         * CDN下载速度测评事件
         */
        private const val speedTestEvent = "EVENT_SUPPORT_CDN_SPEED_TEST_RESULT"

        /**
         * CDN列表测评事件
         */
        private const val listTestEvent = "EVENT_SUPPORT_CDN_LIST_TEST_RESULT"

        /**
         * 拉到CDN列表事件
         */
        val EVENT_SUPPORT_CDN_LIST_API_RESULT get() = listApiEvent

        /**
         * CDN下载速度抽样事件
         */
        val EVENT_SUPPORT_CDN_SPEED_TEST_RESULT get() = speedTestEvent

        /**
         * CDN列表测评事件
         */
        val EVENT_SUPPORT_CDN_LIST_TEST_RESULT get() = listTestEvent

        /**
         * Shared instance, built with the companion object. The constructor stays public, so a
         * separately created AudioCdnRds keeps its own transactionId that is not shared with this
         * one.
         */
        val instance: AudioCdnRds = AudioCdnRds()
    }

    // 请求事务id
    private var transactionId: Long = 0

    /**
     * postCdnListResult already calls this, so an outside call is needed only to start a new
     * transaction without posting a list result.
     */
    fun refreshTransactionId() {
        transactionId = IdGenerator.nextId()
    }

    fun postCdnListResult(
        errMsg: String?,
        audioCdnCount: Int,
        photoCdnCount: Int,
        net: String?,
        audioCdnList: String?,
        photoCdnList: String?
    ) {
        // Every list result opens a new transaction. Test reports posted before any list result
        // carry the initial id 0.
        refreshTransactionId()
        val params = JSONObject().apply {
            try {
                put("transactionId", transactionId)
                put("audioCdnCount", audioCdnCount)
                put("photoCdnCount", photoCdnCount)
                // A null or empty network type is reported as "unknown" rather than left out, so
                // the key is always present when this put is reached.
                put("net", if (StringUtils.isEmpty(net)) "unknown" else net)
                put("errMsg", errMsg ?: "")
                // The list strings are sent as given and left out when empty. The counts are
                // always sent, so a zero count comes with no list.
                if (!StringUtils.isEmpty(audioCdnList)) {
                    put("audioCdnList", audioCdnList)
                }
                if (!StringUtils.isEmpty(photoCdnList)) {
                    put("photoCdnList", photoCdnList)
                }
            } catch (e: JSONException) {
                // A failing put skips all the keys after it, but the partly filled object is still
                // posted below.
                Logz.e(e)
            }
        }
        RDSAgent.postEvent(
            AppContextHolder.getContext(),
            listApiEvent,
            params.toString()
        )
    }

    fun postListTestResult(
        type: String?,
        priorUrl: String?,
        priorSpeed: Float,
        ipCount: Int,
        hostCount: Int,
        net: String?,
        cdnList: String?
    ) {
        val params = JSONObject().apply {
            try {
                put("transactionId", transactionId)
                // In org.json, putting a null value removes the name, so a null type leaves "type"
                // out of the report.
                put("type", type)
                // Only the host part of priorUrl is reported, without path or query. A URL that
                // cannot be parsed throws MalformedURLException, which drops priorHost and every
                // key after it.
                put("priorHost", if (StringUtils.isEmpty(priorUrl)) "" else URL(priorUrl).host)
                put("priorSpeed", priorSpeed)
                put("hostCount", hostCount)
                put("ipCount", ipCount)
                put("net", if (StringUtils.isEmpty(net)) "unknown" else net)
                if (!StringUtils.isEmpty(cdnList)) {
                    put("cdnList", cdnList)
                }
            } catch (e: JSONException) {
                Logz.e(e)
            } catch (e: MalformedURLException) {
                // Malformed priorUrl ends up here, so the posted report then holds only
                // transactionId and possibly type.
                Logz.e(e)
            }
        }
        RDSAgent.postEvent(
            AppContextHolder.getContext(),
            listTestEvent,
            params.toString()
        )
    }

    fun postSpeedTestResult(
        url: String?,
        type: String?,
        testUrl: String?,
        speed: Float,
        length: Int,
        duration: Int,
        errMsg: String?,
        net: String?
    ) {
        val params = JSONObject().apply {
            try {
                put("transactionId", transactionId)
                // The host of url is reported, while testUrl below is sent whole. A malformed url
                // leaves only transactionId in the posted report.
                put("host", if (StringUtils.isEmpty(url)) "" else URL(url).host)
                put("type", type)
                put("testUrl", testUrl)
                put("speed", speed)
                put("length", length)
                put("duration", duration)
                put("net", if (StringUtils.isEmpty(net)) "unknown" else net)
                put("errMsg", errMsg ?: "")
            } catch (e: JSONException) {
                Logz.e(e)
            } catch (e: MalformedURLException) {
                Logz.e(e)
            }
        }
        RDSAgent.postEvent(
            AppContextHolder.getContext(),
            speedTestEvent,
            params.toString()
        )
    }
}
