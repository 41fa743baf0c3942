/*
 * Turns a stealth-user room-entry notice from the protocol message into a plain bean that holds a
 * title, an entry shout text and an effect icon URL.
 */
package com.zentezo.hy.live.component.roomChat.main.bean

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

/**
 * 隐身用户进房通知
 */
class LiveRoomChatMainStealthEnterRoomNotice {

    //主标题
    var title: String? = null
    //进房喊话文案
    var content: String? = null
    //动效标识
    var iconURL: String? = null

    companion object {

        @JvmStatic
        fun from(stealthEnterNotice: LZModelsPtlbuf.structStealthEnterNotice): LiveRoomChatMainStealthEnterRoomNotice {
            val liveRoomChatMainStealthEnterRoomNotice = LiveRoomChatMainStealthEnterRoomNotice()
            // Each field is copied only when its has-check passes, so a field missing from the
            // message stays null here instead of taking the value its getter would return.
            if (stealthEnterNotice.hasTitle()) {
                liveRoomChatMainStealthEnterRoomNotice.title = stealthEnterNotice.title
            }
            if (stealthEnterNotice.hasContent()) {
                liveRoomChatMainStealthEnterRoomNotice.content = stealthEnterNotice.content
            }
            if (stealthEnterNotice.hasIconURL()) {
                liveRoomChatMainStealthEnterRoomNotice.iconURL = stealthEnterNotice.iconURL
            }
            return liveRoomChatMainStealthEnterRoomNotice
        }
    }

}
