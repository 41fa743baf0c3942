/*
 * Maps a protocol LiveMallEntranceConfig into a mutable model for the mall entrance that holds its
 * action, icon URL and visibility value.
 */
package com.zentezo.hy.live.component.roomOperation.main.network.model

import fm.lizhi.hy.live.protocol.LiveMallEntranceConfig

class LiveRoomOperationMainMallEntranceConfigBizModel {

    var action: String? = null
    var mallIconURL: String? = null
    var visible: Int = 0

    companion object {

        const val TAG = "LiveRoomOperationMainMallEntranceConfigBizModel"

        fun from(
            data: LiveMallEntranceConfig?
        ): LiveRoomOperationMainMallEntranceConfigBizModel? {
            // A null config gives back null rather than an empty model, so callers must handle its
            // absence.
            if (data == null) {
                return null
            }

            return LiveRoomOperationMainMallEntranceConfigBizModel().apply {
                this.action = data.action
                this.mallIconURL = data.mallIconURL
                // A missing visibleType falls back to 0, the same as the field's default.
                this.visible = data.visibleType ?: 0
            }
        }
    }
}
