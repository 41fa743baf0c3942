/*
 * Sends two analytics events: leaving a room is posted as a JSON string through RDSAgent, and the
 * room-entry result is sent as a string map through quickRds.
 */
package com.zentezo.hy.live.component.roomFramework.main.util

import com.zentezo.hy.basic.ext.quickRds
import com.dorvinia.cylavik.rds.RDSAgent
import org.json.JSONObject

object RoomEventReporter {

    @JvmStatic
    fun reportLeaveRoom(channelId: String, uid: Long, seat: Int) {
        // runCatching swallows any exception from building the JSON or posting it, and the result
        // is discarded, so the caller never sees a failure.
        runCatching {
            JSONObject().apply {
                put("channelId", channelId)
                put("uid", uid)
                put("seat", seat)
                RDSAgent.postEvent("EVENT_LIVE_ENGINE_LEVAE_ROOM", toString())
            }
        }
    }

    @JvmStatic
    fun reportIntoRoomResult(liveId: Long, type: Int) {
        quickRds(
            "EVENT_SUPPORT_LIVE_ROOM_INTO_RESULT", mapOf(
                "liveId" to liveId.toString(),
                "type" to type.toString()
            )
        )
    }

}
