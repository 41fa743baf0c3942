/*
 * Holds the text, show delay, type and background colour of a turntable guide bubble, copied from
 * the protocol message; a null message or null numeric fields leave the defaults of null text and
 * 0.
 */
package com.zentezo.hy.live.component.roomOperation.turntable.network.model

import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf

class LiveRoomOperationTurntableGuideBubbleInfoBizModel {
    companion object {
        const val TAG = "LiveRoomOperationTurntableGuideBubbleInfoBizModel"

        fun from(bean: LZLiveBusinessPtlbuf.LiveGuideBubbleInfo?): LiveRoomOperationTurntableGuideBubbleInfoBizModel {
            return LiveRoomOperationTurntableGuideBubbleInfoBizModel().apply {
                tipText = bean?.tipText
                delayShowTime = bean?.delayShowTime ?: 0
                type = bean?.type ?: 0
                backgroundColor = bean?.backgroundColor
            }
        }
    }

    var tipText: String? = null
    var delayShowTime: Int = 0
    var type: Int = 0
    var backgroundColor: String? = null
}
