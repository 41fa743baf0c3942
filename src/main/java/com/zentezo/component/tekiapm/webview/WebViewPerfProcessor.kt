package com.zentezo.component.tekiapm.webview

import com.zentezo.component.tekiapm.report.ApmReporter
import org.json.JSONObject

/**
 * Turns what WebClientProxy gathers, the page's window.performance records and its load errors,
 * into web view events of the APM, sent under WebViewModule's report switch.
 */
class WebViewPerfProcessor {

    /**
     * One load error. eventId is "navigation" for the page document and "resource" otherwise;
     * statusCode is the HTTP status or the web view's error code.
     */
    data class ErrorInfo(
        val eventId: String,
        val url: String,
        val statusCode: Int,
        val isX5WebView: Boolean,
        val desc: String
    )

    /**
     * What is known of one timing record beside the record itself. The page record (isPage) has
     * its event id, url, status code and the load time measured on the native side; a resource
     * record has only the metricsId it shares with its page.
     */
    data class PerfInfo(
        val isPage: Boolean,
        val eventId: String?,
        val url: String?,
        val metricsId: String,
        val statusCode: Int?,
        val isX5WebView: Boolean,
        val loadTime: Long?
    )

    fun processErrorAndReport(errorInfo: ErrorInfo) {
        ApmReporter.report(
            FUNC, EVENT_WEBVIEW_ERROR, mapOf(
                "eventId" to errorInfo.eventId,
                "url" to errorInfo.url,
                "statusCode" to errorInfo.statusCode,
                "isX5" to if (errorInfo.isX5WebView) 1 else 0,
                "desc" to errorInfo.desc
            )
        )
    }

    /**
     * timing is a navigation record (window.performance.timing) when perfInfo.isPage, else a
     * resource entry (getEntriesByType('resource')). Its cost is loadEventEnd - navigationStart
     * for the page and the entry's duration for a resource; records that WebViewConfig ignores
     * are not sent. Every field of the record goes into the event beside perfInfo's.
     */
    fun processAndReport(timing: JSONObject, perfInfo: PerfInfo) {
        val cost = if (perfInfo.isPage) {
            (timing.optLong("loadEventEnd") - timing.optLong("navigationStart")).toInt()
        } else {
            timing.optDouble("duration", 0.0).toInt()
        }
        if (WebViewConfig.isIgnore(perfInfo.isPage, cost)) {
            return
        }
        val values = HashMap<String, Any?>()
        val keys = timing.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            values[key] = timing.opt(key)
        }
        values["isPage"] = if (perfInfo.isPage) 1 else 0
        values["eventId"] = perfInfo.eventId
        values["url"] = perfInfo.url
        values["metricsId"] = perfInfo.metricsId
        values["statusCode"] = perfInfo.statusCode
        values["isX5"] = if (perfInfo.isX5WebView) 1 else 0
        values["loadTime"] = perfInfo.loadTime
        values["cost"] = cost
        ApmReporter.report(FUNC, EVENT_WEBVIEW_PERF, values)
    }

    companion object {
        /**
         * The report switch these events go under: the func WebViewModule turns on or off.
         */
        private const val FUNC = "WebViewModule"
        const val EVENT_WEBVIEW_PERF = "EVENT_INFRA_TEKI_APM_WEBVIEW"
        const val EVENT_WEBVIEW_ERROR = "EVENT_INFRA_TEKI_APM_WEBVIEW_ERROR"
    }
}
