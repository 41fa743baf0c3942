/*
 * Forwards a page event to the business delegate, answers the page with the delegate's result, and
 * separately records the event through CashierEventReporter. The reply depends only on
 * delegate.reportEvent. stat runs after it whatever the outcome and can skip reporting without
 * affecting the reply.
 */
package com.zentezo.component.cashier.jsbridge.method.impl

import com.google.gson.reflect.TypeToken
import com.zentezo.component.cashier.event.CashierEventReporter
import com.zentezo.component.cashier.interfaces.CashierView
import com.zentezo.component.cashier.jsbridge.bean.JsbCallbackDetail
import com.zentezo.component.cashier.jsbridge.method.CashierFuncDelegate
import com.zentezo.component.cashier.jsbridge.method.ExtraInfo
import com.zentezo.component.cashier.jsbridge.method.JsBridgeFunction
import com.zentezo.component.cashier.jsbridge.permission.JsbPermissionType
import com.zentezo.component.cashier.utils.gson
import com.zentezo.component.cashier.utils.logW

/**
 * Description: 上报事件
 */
private const val METHOD_NAME = "reportEvent"

/**
 * Value of rdsIgnore in extraData that suppresses the stat report.
 */
private const val PARAM_IGNORE_RDS_TRUE = 1

class ReportEventFunction : JsBridgeFunction {

    override val methodName: String
        get() = METHOD_NAME
    override val permissionType: JsbPermissionType
        get() = JsbPermissionType.SignType()

    override fun invoke(
        params: Map<String, String>,
        callback: (JsbCallbackDetail) -> Unit,
        delegate: CashierFuncDelegate,
        extraInfo: ExtraInfo
    ) {
        val eventId = params["eventId"]
        val extraData = params["extraData"]
        if (eventId.isNullOrBlank()) {
            JsbCallbackDetail.failed(callback, "eventId is null or empty")
        } else {
            if (delegate.reportEvent(eventId, extraData ?: "")) {
                JsbCallbackDetail.success(callback)
            } else {
                JsbCallbackDetail.failed(callback, "business return error")
            }
            // Runs after the callback, so a parse failure inside stat never changes what the page
            // receives.
            stat(eventId, extraData ?: "", extraInfo)
        }
    }

    private fun stat(
        eventId: String,
        extraData: String?,
        extraInfo: ExtraInfo
    ) {
        var jsonData: HashMap<String, Any>? = null
        // Absent or empty extraData leaves jsonData null, so no stat is recorded for such events.
        if (!extraData.isNullOrEmpty()) {
            jsonData = try {
                val type = object : TypeToken<HashMap<String, Any>>() {}.type
                gson.fromJson<HashMap<String, Any>>(extraData, type)
            } catch (e: Exception) {
                // Malformed JSON is only logged, and the event is not recorded.
                logW("failed to parse json: $extraData")
                return
            }
        }
        if (jsonData != null) {
            val cashierView = extraInfo.pageRef.get() as CashierView?
            if ((jsonData["rdsIgnore"] as? Number)?.toDouble() != PARAM_IGNORE_RDS_TRUE.toDouble()) {
                if (cashierView != null) {
                    // Page identifiers are added only when a page is available, and they overwrite
                    // any keys of the same name sent by the page.
                    jsonData["pageTraceId"] = cashierView.pageId
                    jsonData["source"] = cashierView.pageSource
                }
                CashierEventReporter.stat(eventId, jsonData)
            }
        }
    }
}
