/*
 * Two hooks: one takes red-packet content with an optional image dialog, and the other takes a
 * possibly null LiveComment whose image is to be updated.
 */
package com.zentezo.hy.live.component.roomChat.contract

import com.zentezo.hy.live.service.roomChat.bean.LiveComment
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

interface LiveRoomChatSendCommentCallBack {
    fun onReceiveRedPacket(content: String?, imageDialog: LZModelsPtlbuf.imageDialog?)
    fun updateImage(liveComment: LiveComment?)
}
