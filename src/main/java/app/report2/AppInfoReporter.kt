/*
 * Posts application-info and stack-trace events to RDSAgent, each as one event name with a small
 * key-value map.
 */
package app.report2

import com.dorvinia.cylavik.rds.RDSAgent

/**
 * 应用信息上报
 */
object AppInfoReporter {
    fun reportAppInfo(type: Int) {
        RDSAgent.postEvent("EVENT_CREATE_APPLICATION_INFO", mutableMapOf("type" to type))
    }

    fun reportStackTrace(type: String?, info: String?) {
        RDSAgent.postEvent("EVENT_INVOKE_STACK_TRACE", mutableMapOf("type" to type, "info" to info))
    }
}
