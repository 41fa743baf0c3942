/*
 * Adapter item that carries no data and stands for the empty song list entry.
 */
package com.zentezo.heiye.social.chat.privacyChat.network.model

import com.zentezo.hy.basic.ui.multiadapter.ItemBean

/**
 * 私信发布歌单空视频数据
 */
class SocialChatPrivacyChatSongEmptyBizModel : ItemBean {
    companion object {
        private const val TAG = "SocialChatPrivacyChatSongEmptyBizModel"
    }
}
