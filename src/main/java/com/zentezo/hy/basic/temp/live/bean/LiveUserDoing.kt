/*
 * Mutable record of a user's live-room status: code, text, room name and lock.
 * copyFromLiveUserDoing copies only the fields the protocol message marks as present.
 */
package com.zentezo.hy.basic.temp.live.bean

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

class LiveUserDoing {
    var statusCode = 0
    var statusDesc = ""
        set(value) {
            field = value
        }
    var roomName = ""
        set(value) {
            field = value
        }
    var roomLock = false
    var userId: Long? = null
    var portrait = ""
        set(value) {
            field = value
        }
    var name = ""
        set(value) {
            field = value
        }
    var action: String? = null

    companion object {
        /**
         * 转constructor
         */
        fun copyFromLiveUserDoing(struct: LZModelsPtlbuf.liveUserDoing): LiveUserDoing {
            val liveUserDoing: LiveUserDoing = LiveUserDoing()
            // Each has-check keeps the default (0, empty string, false) when the message omits
            // that field; userId, portrait, name and action are never set here.
            if (struct.hasStatusCode()) {
                liveUserDoing.statusCode = struct.statusCode
            }
            if (struct.hasStatusDesc()) {
                liveUserDoing.statusDesc = struct.statusDesc
            }
            if (struct.hasRoomName()) {
                liveUserDoing.roomName = struct.roomName
            }
            if (struct.hasRoomLock()) {
                liveUserDoing.roomLock = struct.roomLock
            }
            return liveUserDoing
        }
    }

}
