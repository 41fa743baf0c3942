/*
 * Converts the protobuf LiveMusicClubInfo into a mutable model. It holds the entry and message
 * flags, the display duration, the jump link, the level icon URL and a nested comment model built
 * by LiveRoomChatMusicClubMessageBizModel.from. A null input returns a model left at its defaults:
 * both flags false, duration 0 and all references null.
 */
package com.zentezo.hy.live.component.roomChat.musicClub.network.model

import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf

class LiveRoomChatMusicClubBizModel {

    var showMusicClubIcon: Boolean = false //  是否展示入口icon

    var showMusicClubMessage: Boolean = false //  是否展示消息展示位

    var duration: Int = 0 // 消息展示时长

    var action: String? = null //  跳转链接

    var musicClubLevelURL: String? = null  // 音乐团等级icon

    var musicClubCommentInfo: LiveRoomChatMusicClubMessageBizModel? = null

    companion object {
        private const val TAG = "LiveRoomChatMusicClubBizModel"
        fun from(data: LZLiveBusinessPtlbuf.LiveMusicClubInfo?): LiveRoomChatMusicClubBizModel {
            return LiveRoomChatMusicClubBizModel().apply {
                if (data != null) {
                    // The integer flags become true only when they equal 1, so 0 or 2 both give
                    // false.
                    showMusicClubIcon = data.showMusicClubIcon == 1
                    showMusicClubMessage = data.showMusicClubMessage == 1
                    duration = data.duration
                    action = data.action
                    musicClubLevelURL = data.musicClubLevelURL
                    musicClubCommentInfo =
                        LiveRoomChatMusicClubMessageBizModel.from(data.musicClubCommentInfo)
                }

            }
        }
    }

}
