/*
 * Builds and sends tracking events for a round. Each report method picks an event name and its own
 * fields, then calls reportEvent. reportEvent reads the current context from the supplied provider
 * and puts its fields first. It then adds the caller's params and, when extra is non-empty, one
 * JSON string of extra. Finally it hands the map to DolphinTracker.reportEvent.
 */
package com.zentezo.bizarch.dolphin.round

import com.google.gson.Gson
import dolphin.event.DolphinTracker

class DolphinRoundEventReporter(
    private val contextProvider: () -> DolphinRoundContext
) {
    private val gson = Gson()

    fun reportEvent(
        eventName: String,
        params: Map<String, Any>,
        extra: Map<String, Any> = emptyMap()
    ) {
        // The provider is called on every event, so each payload reflects the context at the
        // moment of reporting rather than at construction.
        val context = contextProvider()
        val payload = linkedMapOf<String, Any>(
            "traceID" to context.sceneInstanceID,
            "bizID" to context.bizID,
            "userID" to context.userID,
            "sessionID" to context.sessionID,
            "roundID" to context.roundID,
            "sessionStatus" to context.sessionStatus,
            "roundStatus" to context.roundStatus,
            "role" to context.roleSet
        )
        // Params are added after the context keys, so a param with the same key, such as
        // "roundID", replaces the context value but keeps its original position in the linked map.
        payload.putAll(params)
        // When extra is empty, no "extra" key is added at all.
        if (extra.isNotEmpty()) {
            // Falls back to an empty JSON object when serialization fails
            payload["extra"] = runCatching { gson.toJson(extra) }.getOrDefault("{}")
        }
        DolphinTracker.reportEvent(eventName, payload)
    }

    fun reportLifecycle(action: String) {
        reportEvent(
            "EVENT_RDS_DOLPHIN_ROUND_LIFECYCLE",
            mapOf("action" to action)
        )
    }

    /**
     * Error details go into the top-level params, while the caller's extra map is serialized into
     * the single "extra" string.
     */
    fun reportNetworkFail(
        operation: String,
        errorCode: Int,
        errorMsg: String,
        extra: Map<String, Any>
    ) {
        reportEvent(
            "EVENT_RDS_DOLPHIN_ROUND_NETWORK_FAIL",
            mapOf(
                "operation" to operation,
                "errorCode" to errorCode,
                "errorMsg" to errorMsg
            ),
            extra
        )
    }

    /**
     * The push event carries only the context fields.
     */
    fun reportPush() {
        reportEvent("EVENT_RDS_DOLPHIN_ROUND_PUSH", emptyMap())
    }

    fun reportStateSync(type: String, extra: Map<String, Any>) {
        reportEvent(
            "EVENT_RDS_DOLPHIN_ROUND_STATE_SYNC",
            mapOf("type" to type),
            extra
        )
    }

    fun reportUserAction(actionType: String, status: String, reason: String) {
        reportEvent(
            "EVENT_RDS_DOLPHIN_ROUND_USER_ACTION",
            mapOf(
                "actionType" to actionType,
                "status" to status,
                "reason" to reason
            )
        )
    }

    fun reportVocalCoreCall(operation: String, extra: Map<String, Any> = emptyMap()) {
        reportEvent(
            "EVENT_RDS_DOLPHIN_ROUND_VOCALCORE_CALL",
            mapOf("operation" to operation),
            extra
        )
    }

    fun reportVocalCoreCallback(operation: String, extra: Map<String, Any> = emptyMap()) {
        reportEvent(
            "EVENT_RDS_DOLPHIN_ROUND_VOCALCORE_CALLBACK",
            mapOf("operation" to operation),
            extra
        )
    }
}
