/*
 * Posts call lifecycle analytics events to RDSAgent, one method per event name: start, answer
 * notification, answer result, status change and hang-up. Callers supply every id and state value,
 * since nothing is read from shared state. The single instance returned by get() holds no fields.
 */
package com.zentezo.hy.ai.rds

import com.dorvinia.cylavik.rds.RDSAgent

class AiVoiceCallRdsUtil {

    companion object {
        /**
         * Built lazily on the first get() call, then reused for every later call.
         */
        private val instance: Lazy<AiVoiceCallRdsUtil> =
            lazy {
                AiVoiceCallRdsUtil()
            }

        fun get() = instance.value
    }

    fun reportCallStart(
        callId: Long,
        agentId: Long,
        targetUserId: Long,
        status: Int,
    ) {
        // Values go into the map as Long and Int objects, unlike reportHangUp, which converts its
        // values to strings.
        RDSAgent.postEvent(
            "EVENT_HEIYE_VOICE_CALL_START",
            mapOf(
                "callId" to callId,
                "agentId" to agentId,
                "targetUserId" to targetUserId,
                "status" to status,
            )
        )
    }

    fun reportAnswerNotify(
        callId: Long,
        agentId: Long,
        targetUserId: Long,
    ) {
        RDSAgent.postEvent(
            "EVENT_HEIYE_VOICE_CALL_ANSWER_NOTIFY",
            mapOf(
                "callId" to callId,
                "agentId" to agentId,
                "targetUserId" to targetUserId,
            )
        )
    }

    fun reportAnswerResult(
        callId: Long,
        agentId: Long,
        targetUserId: Long,
        code: Int,
        isLocal: Int = 0,
    ) {
        RDSAgent.postEvent(
            "EVENT_HEIYE_VOICE_CALL_ANSWER_RESULT",
            mapOf(
                "callId" to callId,
                "agentId" to agentId,
                "targetUserId" to targetUserId,
                "code" to code,
                "isLocal" to isLocal,
            )
        )
    }

    fun reportStatusChanged(
        callId: Long,
        agentId: Long,
        targetUserId: Long,
        status: Int,
        newStatus: Int,
        source: Int,
        matchState: Int,
        userIdentity: Int,
    ) {
        // Sends the old status and newStatus together in one event, along with source, matchState
        // and userIdentity exactly as passed in.
        RDSAgent.postEvent(
            "EVENT_HEIYE_VOICE_CALL_STATUS_CHANGED",
            mapOf(
                "callId" to callId,
                "agentId" to agentId,
                "targetUserId" to targetUserId,
                "status" to status,
                "newStatus" to newStatus,
                "source" to source,
                "matchState" to matchState,
                "userIdentity" to userIdentity,
            )
        )
    }

    fun reportHangUp(
        callId: Long,
        agentId: Long,
        targetUserId: Long,
    ) {
        RDSAgent.postEvent(
            "EVENT_HEIYE_VOICE_CALL_HANG_UP",
            mapOf(
                "callId" to "$callId",
                "agentId" to "$agentId",
                "targetUserId" to "$targetUserId",
            )
        )
    }

}
