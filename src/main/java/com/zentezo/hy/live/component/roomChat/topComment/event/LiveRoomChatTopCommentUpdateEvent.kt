/*
 * Sends top comment updates over the default EventBus. post converts a protobuf comment into a UI
 * state and broadcasts it wrapped in this event, and a null comment posts nothing.
 */
package com.zentezo.hy.live.component.roomChat.topComment.event

import com.zentezo.hy.live.component.roomChat.topComment.uiState.LiveRoomChatTopCommentUiState
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf
import org.greenrobot.eventbus.EventBus

class LiveRoomChatTopCommentUpdateEvent(
    val uiState: LiveRoomChatTopCommentUiState?
) {
    companion object {
        fun post(comment: LZModelsPtlbuf.LiveTopComment?) {
            if (comment != null) {
                EventBus.getDefault().post(
                    LiveRoomChatTopCommentUpdateEvent(LiveRoomChatTopCommentUiState.from(comment))
                )
            }
        }
    }
}
