/*
 * Adapter item that carries a title string for the song list, empty by default.
 */
package com.zentezo.heiye.social.chat.privacyChat.network.model

import com.zentezo.hy.basic.ui.multiadapter.ItemBean

/**
 * 私信发布歌单标题数据
 */
class SocialChatPrivacyChatSongTitleBizModel : ItemBean {
    companion object {
        private const val TAG = "SocialChatPrivacyChatSongTitleBizModel"
    }

    var title: String = ""
}
