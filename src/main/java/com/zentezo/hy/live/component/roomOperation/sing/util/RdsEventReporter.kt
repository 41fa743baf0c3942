/*
 * Posts two named events through RDSAgent, each with a map built from its arguments. The
 * operate-result event carries the song id and name, the operation type and result code, while the
 * gift-panel event also always adds a fixed scene value of 2.
 */
package com.zentezo.hy.live.component.roomOperation.sing.util

import com.dorvinia.cylavik.rds.RDSAgent

object RdsEventReporter {

    fun reportSingingOperateResult(songId: Long, songName: String, type: Int, rcode: Int) {
        RDSAgent.postEvent(
            "EVENT_HEIYE_LIVE_SINGING_OPERATE_RESULT",
            mapOf(
                "songId" to songId,
                "songName" to songName,
                "type" to type,
                "rcode" to rcode
            )
        )
    }

    fun reportGiftUserPanelShow(liveId: Long, userIdJson: String) {
        RDSAgent.postEvent(
            "EVENT_HEIYE_LIVE_GIFTS_USER_PANEL_SHOW",
            mapOf(
                "liveId" to liveId,
                "userIdJson" to userIdJson,
                "scene" to 2
            )
        )
    }
}
