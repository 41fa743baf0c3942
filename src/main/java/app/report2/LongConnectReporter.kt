/*
 * Posts long-connection push info to RDSAgent as one event carrying the possibly null info string.
 */
package app.report2

import com.dorvinia.cylavik.rds.RDSAgent

/**
 * 长连推送数据上报
 */
object LongConnectReporter {
    fun reportPushInfo(info: String?) {
        RDSAgent.postEvent(
            "EVENT_LONG_CONNECT_PUSH_INFO",
            mutableMapOf("info" to info)
        )
    }
}
