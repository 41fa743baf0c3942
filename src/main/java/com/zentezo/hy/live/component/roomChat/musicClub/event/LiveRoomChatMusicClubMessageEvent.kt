/*
 * Wraps an optional music club message and sends it on the default EventBus; the manager's
 * tryShowMessage posts it through this companion.
 */
package com.zentezo.hy.live.component.roomChat.musicClub.event

import com.zentezo.hy.live.component.roomChat.musicClub.network.model.LiveRoomChatMusicClubMessageBizModel
import org.greenrobot.eventbus.EventBus

/**
 * 听友圈消息事件。
 * @property messageInfo 听友圈消息。
 */
class LiveRoomChatMusicClubMessageEvent(
    val messageInfo: LiveRoomChatMusicClubMessageBizModel? = null,
) {
    companion object {
        @JvmStatic
        fun post(messageInfo: LiveRoomChatMusicClubMessageBizModel?) {
            EventBus.getDefault().post(LiveRoomChatMusicClubMessageEvent(messageInfo))
        }
    }
}
