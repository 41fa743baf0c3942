/*
 * Adapter item that holds cover image strings for the song list, starting with an empty list.
 */
package com.zentezo.heiye.social.chat.privacyChat.network.model

import com.zentezo.hy.basic.ui.multiadapter.ItemBean

/**
 * 私信发布歌单单片视频数据
 */
class SocialChatPrivacyChatSongCoverBizModel : ItemBean {
    companion object {
        private const val TAG = "SocialChatPrivacyChatSongCoverBizModel"
    }

    var coverList: List<String> = mutableListOf()
}
