/*
 * Reports push connection status and alias set and clear results to RDSAgent, one named event per
 * outcome.
 */
package app.report2

import com.dorvinia.cylavik.rds.RDSAgent

/**
 * 长连相关指标上报
 */
object RomePushReporter {
    /**
     * 罗马推送连接状态
     */
    fun reportConnStatus(status: String?) {
        RDSAgent.postEvent("EVENT_ROME_PUSH_CONN_STATUS", mutableMapOf("status" to status))
    }

    /**
     * A null alias is sent as an empty string, while errorMessage is passed through even when
     * null.
     */
    fun reportSetAliasFailure(alias: String?, errorCode: Int, errorMessage: String?) {
        RDSAgent.postEvent(
            "EVENT_ROME_PUSH_SET_ALIAS_FAILURE",
            mutableMapOf(
                "alias" to (alias ?: ""),
                "errorCode" to errorCode,
                "errorMessage" to errorMessage
            )
        )
    }

    fun reportSetAliasSuccess(alias: String?) {
        RDSAgent.postEvent(
            "EVENT_ROME_PUSH_SET_ALIAS_SUCCESS",
            mutableMapOf("alias" to (alias ?: ""))
        )
    }

    fun reportClearAliasFailure(errorCode: Int, errorMessage: String?) {
        RDSAgent.postEvent(
            "EVENT_ROME_PUSH_CLEAR_ALIAS_FAILURE",
            mutableMapOf("errorCode" to errorCode, "errorMessage" to errorMessage)
        )
    }

    fun reportClearAliasSuccess() {
        // Success carries no fields, so an empty map is sent.
        RDSAgent.postEvent("EVENT_ROME_PUSH_CLEAR_ALIAS_SUCCESS", emptyMap<String, Any>())
    }

    /**
     * A null info is sent as an empty string; type is sent as a Long.
     */
    fun reportHeiyePushInfo(type: Long, info: String?) {
        RDSAgent.postEvent(
            "EVENT_HEIYE_ROME_PUSH_INFO",
            mutableMapOf("type" to type, "info" to (info ?: ""))
        )
    }
}
