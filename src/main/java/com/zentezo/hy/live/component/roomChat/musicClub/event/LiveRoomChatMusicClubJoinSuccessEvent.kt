/*
 * Data-free marker event that the companion's post sends on the default EventBus.
 */
package com.zentezo.hy.live.component.roomChat.musicClub.event

import org.greenrobot.eventbus.EventBus

/**
 * 听友圈加入成功事件。
 */
class LiveRoomChatMusicClubJoinSuccessEvent {
    companion object {
        @JvmStatic
        fun post() {
            EventBus.getDefault().post(LiveRoomChatMusicClubJoinSuccessEvent())
        }
    }
}
