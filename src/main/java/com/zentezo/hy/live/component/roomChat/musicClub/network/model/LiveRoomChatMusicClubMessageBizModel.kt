/*
 * Builds a comment message model from the protobuf MusicClubCommentInfo by copying its text,
 * avatar URL and jump link; LiveRoomChatMusicClubBizModel.from calls it for its nested comment
 * info.
 */
package com.zentezo.hy.live.component.roomChat.musicClub.network.model

import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf

class LiveRoomChatMusicClubMessageBizModel {
    var messageContent: String? = null
    var musicClubAvatar: String? = null
    var action: String? = null
    companion object {
        private const val TAG = "LiveRoomChatMusicClubMessageBizModel"
        fun from(data: LZLiveBusinessPtlbuf.MusicClubCommentInfo?): LiveRoomChatMusicClubMessageBizModel {
            return LiveRoomChatMusicClubMessageBizModel().apply {
                if (data != null) {
                    data.run {
                        // A field is copied only when its has-check passes, so an unset field
                        // stays null instead of taking the protobuf default. this@apply is needed
                        // because the receiver inside run is data, which has fields with the same
                        // names.
                        if (hasMessageContent()) {
                            this@apply.messageContent = data.messageContent
                        }
                        if (hasMusicClubAvatar()) {
                            this@apply.musicClubAvatar = data.musicClubAvatar
                        }
                        if (hasAction()) {
                            this@apply.action = data.action
                        }
                    }
                }
            }
        }
    }
}
