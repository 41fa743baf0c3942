/*
 * Captures one error's details when it is constructed and, when run, sends them as a single report
 * under the "exception" func. The session id is read at run time, not at construction, so a
 * session started in between tags the report.
 */
package com.zentezo.component.tekiapm.crash

import com.zentezo.component.tekiapm.TekiApm
import com.zentezo.component.tekiapm.report.ApmReporter
import org.json.JSONObject

/**
 * Reports one error message, with its exception's stack when there is one, as the
 * EVENT_INFRA_TEKI_APM_EXCEPTION event of the current APM session.
 */
internal class ReportErrorMsgRunnable(
    private val page: String?,
    private val time: Long,
    private val reporter: TekiExceptionReporter,
    private val foreground: Boolean,
    private val libName: String,
    private val moduleName: String?,
    private val threadName: String,
    private val errMsg: String,
    private val customInfo: Map<String, String>?,
    private val exception: Throwable?
) : Runnable {
    override fun run() {
        // The stack is the full stackTraceToString text, or null without an exception. customInfo
        // is flattened into one JSON object string, such as {"k":"v"}, or is null.
        ApmReporter.report(
            FUNC_EXCEPTION, EVENT_EXCEPTION, mapOf(
                "apm_session" to TekiApm.getSessionId(),
                "time" to time,
                "page" to page,
                "foreground" to foreground,
                "lib_name" to libName,
                "module" to moduleName,
                "thread" to threadName,
                "msg" to errMsg,
                "stack" to exception?.stackTraceToString(),
                "custom_info" to customInfo?.let { JSONObject(it).toString() }
            )
        )
    }

    companion object {
        const val FUNC_EXCEPTION = "exception"
        const val EVENT_EXCEPTION = "EVENT_INFRA_TEKI_APM_EXCEPTION"
    }
}
