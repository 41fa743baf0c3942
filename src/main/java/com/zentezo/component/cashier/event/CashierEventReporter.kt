/*
 * Sends the cashier's analytics events through Statistic.out.stat. Each report method puts its
 * fields in a map under a fixed event name and passes the map to stat. Before sending, stat copies
 * the map and adds cashier and paylauncher version fields. Page events carry the same pageTraceId
 * and source, so the start, load errors, navigation, scheme handling and exit of one page can be
 * linked. Some report methods catch exceptions and log them with logE, so the caller never sees
 * the failure; the others let exceptions reach the caller.
 */
package com.zentezo.component.cashier.event

import android.net.Uri
import com.zentezo.component.basetool.common.Statistic
import com.zentezo.component.cashier.utils.logE

/**
 * 埋点上报工具类
 *
 */
object CashierEventReporter {

    const val PAGE_TYPE_ACTIVITY = "activity"
    const val PAGE_TYPE_DIALOG = "dialog"

    /**
     * 本地错误
     */
    const val ERROR_TYPE_LOCAL = 0

    /**
     * http错误
     */
    const val ERROR_TYPE_HTTP = 1

    /**
     * ssl错误
     */
    const val ERROR_TYPE_SSL = 2

    /**
     * Works on a copy made by toMutableMap, so the caller's map is never changed. If label is
     * null, no version fields are added and null goes straight to Statistic.out.stat.
     */
    fun stat(eventId: String, label: Map<String, Any?>?) {
        val newParameters = label?.toMutableMap()
        newParameters?.apply {
            // A value the caller already supplied wins: a label holding cashierVer keeps that
            // value, and only the missing key is filled in.
            if (!containsKey("cashierVer")) {
                this["cashierVer"] = "0.10.2"
            }
            if (!containsKey("paylauncherVer")) {
                this["paylauncherVer"] = "0.5.2-SNAPSHOT"
            }
        }
        Statistic.out.stat(eventId, newParameters)
    }

    /**
     * 当收银台页面开始
     */
    fun reportCashierPageStart(
        pageTraceId: String,
        source: String,
        url: String?,
        pageType: String
    ) {
        // A null url is still sent, as a key with a null value.
        stat(
            "EVENT_PUBLIC_RECHARGE_PAGE_START",
            mapOf(
                "pageTraceId" to pageTraceId,
                "source" to source,
                "url" to url,
                "pageType" to pageType // activity or dialog
            )
        )
    }

    /**
     * 当收银台页面退出时
     */
    fun reportCashierPageExit(pageTraceId: String, source: String) {
        stat(
            "EVENT_PUBLIC_RECHARGE_PAGE_EXIT",
            mapOf(
                "pageTraceId" to pageTraceId,
                "source" to source
            )
        )
    }

    /**
     * 当收银台页面载入错误时
     */
    fun reportCashierPageLoadError(
        pageTraceId: String,
        source: String,
        isForMainFrame: Boolean,
        url: String,
        errCode: Int,
        errType: Int,
        errMsg: String
    ) {
        try {
            val uri = Uri.parse(url)
            stat(
                "EVENT_PUBLIC_RECHARGE_PAGE_LOAD_ERROR",
                mapOf(
                    "pageTraceId" to pageTraceId,
                    "source" to source,
                    "isForMainFrame" to isForMainFrame,
                    "host" to uri.host,
                    "path" to uri.path,
                    "errCode" to errCode,
                    "errType" to errType,
                    "errMsg" to errMsg
                )
            )
        } catch (e: Exception) {
            logE(e)
        }
    }

    /**
     * 当收银台页面导航动作执行
     */
    fun reportCashierNavigationAction(pageTraceId: String, source: String, url: String?) {
        // There is no parsing here; the try only keeps a failure inside stat from reaching the
        // caller.
        try {
            stat(
                "EVENT_PUBLIC_RECHARGE_NAVIGATION_ACTION",
                mapOf(
                    "pageTraceId" to pageTraceId,
                    "source" to source,
                    "url" to url
                )
            )
        } catch (e: Exception) {
            logE(e)
        }
    }

    /**
     * 当收银台处理scheme跳转时，上报处理结果及url的scheme
     *
     */
    fun reportCashierSchemeHandleEvent(
        pageTraceId: String,
        source: String,
        url: String,
        success: Boolean,
        message: String
    ) {
        try {
            var scheme: String? = null
            try {
                val uri = Uri.parse(url)
                scheme = uri.scheme
            } catch (e: Exception) {
                logE(e)
            }
            stat(
                "EVENT_PUBLIC_RECHARGE_OPEN_SCHEME",
                mapOf(
                    "pageTraceId" to pageTraceId,
                    "source" to source,
                    "url" to url,
                    "success" to success,
                    "message" to message,
                    "scheme" to scheme
                )
            )
        } catch (e: Exception) {
            logE(e)
        }
    }

    /**
     * 统计收银台WebView加载
     */
    fun reportCashierWebViewLoaded(duration: Int, type: CashierWebViewLoadedType) {
        // Sends the value property of the type enum, not the enum's name.
        stat(
            "EVENT_SUPPORT_CASHIER_WEBVIEW_LOADED",
            mapOf(
                "duration" to duration,
                "type" to type.value
            )
        )
    }

    /**
     * 统计收银台离线包不匹配
     */
    fun reportCashierOfflineNotMatch(path: String, type: CashierOfflineNotMatchType) {
        // The value of type is sent under the key "case", not "type".
        stat(
            "EVENT_SUPPORT_CASHIER_OFFLINE_NOT_MATCH",
            mapOf(
                "path" to path,
                "case" to type.value
            )
        )
    }

    /**
     * 统计收银台离线包更新
     */
    fun reportCashierOfflineUpdateResult(
        result: CashierOfflineUpdateResult,
        url: String? = null,
        errMsg: String? = null
    ) {
        // When called with only result, url and errMsg are sent as null entries.
        stat(
            "EVENT_SUPPORT_CASHIER_OFFLINE_UPDATE_RESULT",
            mapOf(
                "result" to result.value,
                "url" to url,
                "errMsg" to errMsg
            )
        )
    }

    // 渠道层的全局事件
    private const val EVENT_SUPPORT_CASHIER_WEBVIEW_LOADED = "EVENT_SUPPORT_CASHIER_WEBVIEW_LOADED"
    private const val EVENT_SUPPORT_CASHIER_OFFLINE_UPDATE_RESULT =
        "EVENT_SUPPORT_CASHIER_OFFLINE_UPDATE_RESULT"

    private const val EVENT_SUPPORT_CASHIER_OFFLINE_NOT_MATCH = "EVENT_SUPPORT_CASHIER_OFFLINE_NOT_MATCH"

    // 以下为主站全局事件
    private const val EVENT_PUBLIC_RECHARGE_PAGE_START = "EVENT_PUBLIC_RECHARGE_PAGE_START"
    private const val EVENT_PUBLIC_RECHARGE_PAGE_EXIT = "EVENT_PUBLIC_RECHARGE_PAGE_EXIT"
    private const val EVENT_PUBLIC_RECHARGE_PAGE_LOAD_ERROR = "EVENT_PUBLIC_RECHARGE_PAGE_LOAD_ERROR"
    private const val EVENT_PUBLIC_RECHARGE_OPEN_SCHEME = "EVENT_PUBLIC_RECHARGE_OPEN_SCHEME"
    private const val EVENT_PUBLIC_RECHARGE_NAVIGATION_ACTION = "EVENT_PUBLIC_RECHARGE_NAVIGATION_ACTION"

    /**
     * 统计非预期事件
     */
    fun reportUnExpectedResult(
        module: String,
        func: String,
        msg: String,
        extraCode: Int = -2
    ) {
        // -2 is the "no code" marker, so extra_int appears only for other values: extraCode 5 adds
        // extra_int = 5, while the default, or an explicit -2, leaves it out. This map is not
        // null, so stat still adds cashierVer and paylauncherVer next to sdk_v.
        val parameter = mutableMapOf<String, Any>().apply {
            this["sdk_v"] = "0.10.2"
            this["name"] = "Cashier"
            this["module"] = module
            this["func"] = func
            this["msg"] = msg
            if (extraCode != -2) {
                this["extra_int"] = extraCode
            }
        }
        stat("EVENT_INFRA_SDK_ERROR", parameter)
    }
}
