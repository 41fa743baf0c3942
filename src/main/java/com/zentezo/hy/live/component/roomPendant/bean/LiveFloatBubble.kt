/*
 * Turns a protocol floating-bubble message into a plain mutable object, copying the user ID, live
 * ID and bubble text only when the message marks each field as present.
 */
package com.zentezo.hy.live.component.roomPendant.bean

import com.zentezo.zalnera.ZalneRaBusiness

class LiveFloatBubble {


    companion object {

        @JvmStatic
        fun parse(bubble: ZalneRaBusiness.structFloatBubble): LiveFloatBubble {
            val liveFloatBubble = LiveFloatBubble()
            // A field the message lacks keeps its default, so the IDs read 0 and the text an empty
            // string.
            if (bubble.hasUserId()) {
                liveFloatBubble.userId = bubble.userId
            }
            if (bubble.hasLiveId()) {
                liveFloatBubble.liveId = bubble.liveId
            }
            if (bubble.hasBubbleText()) {
                liveFloatBubble.bubbleText = bubble.bubbleText
            }
            return liveFloatBubble
        }

    }

    var liveId = 0L

    var userId = 0L

    var bubbleText: String = ""
        set(value) {
            field = value
        }

}
