/*
 * Reports voice-call engine join, join-result and leave events to RDSAgent, each tagged with the
 * call id from AiVoiceCallManager's current config. One shared instance is reached through get().
 * Every method builds a map of string values and posts it under its own event name, so a null
 * argument is sent as the text "null".
 */
package com.zentezo.hy.ai.rds

import com.zentezo.hy.ai.manager.AiVoiceCallManager
import com.dorvinia.cylavik.rds.RDSAgent

class AiVoiceCallEngineRdsUtil {

    companion object {
        /**
         * Created on the first get() call and reused afterwards; Kotlin's default lazy mode
         * synchronizes that first creation.
         */
        private val instance: Lazy<AiVoiceCallEngineRdsUtil> =
            lazy {
                AiVoiceCallEngineRdsUtil()
            }

        fun get() = instance.value
    }

    fun reportEngineJoin(
        channelId: String?,
        uid: Long?,
        appKey: String?,
        errorCode: Int?,
    ) {
        // Falls back to 0 when there is no config or no call id, so an event sent outside a call
        // is posted with callId "0".
        val callId = AiVoiceCallManager.get().configInfo?.callId ?: 0L
        RDSAgent.postEvent(
            "EVENT_HEIYE_VOICE_CALL_ENGINE_JOIN",
            mapOf(
                "callId" to "$callId",
                "channelId" to "$channelId",
                "uid" to "$uid",
                "appKey" to "$appKey",
                "errorCode" to "$errorCode",
            )
        )
    }

    fun reportJoinResult(
        channelId: String?,
        uid: Long?,
        appKey: String?,
        errorCode: Int?,
        type: Int?,
    ) {
        val callId = AiVoiceCallManager.get().configInfo?.callId ?: 0L
        // Carries the same fields as the join and leave events, plus type.
        RDSAgent.postEvent(
            "EVENT_HEIYE_VOICE_CALL_JOIN_RESULT",
            mapOf(
                "callId" to "$callId",
                "channelId" to "$channelId",
                "uid" to "$uid",
                "appKey" to "$appKey",
                "errorCode" to "$errorCode",
                "type" to "$type",
            )
        )
    }

    fun reportEngineLeave(
        channelId: String?,
        uid: Long?,
        appKey: String?,
        errorCode: Int?,
    ) {
        val callId = AiVoiceCallManager.get().configInfo?.callId ?: 0L
        RDSAgent.postEvent(
            "EVENT_HEIYE_VOICE_CALL_ENGINE_LEAVE",
            mapOf(
                "callId" to "$callId",
                "channelId" to "$channelId",
                "uid" to "$uid",
                "appKey" to "$appKey",
                "errorCode" to "$errorCode",
            )
        )
    }

}
