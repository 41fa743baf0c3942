/*
 * Adapter item for one song, copied from a protocol menu item, with a null name becoming empty and
 * a null id becoming 0.
 */
package com.zentezo.heiye.social.chat.privacyChat.network.model

import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import fm.lizhi.hy.live.protocol.SongMenuItem

/**
 * 私信歌单数据
 */
class SocialChatPrivacyChatSongItemBizModel : ItemBean {
    companion object {
        private const val TAG = "SocialChatPrivacyChatSongItemBizModel"

        /**
         * index defaults to 0 and is stored only when data is non-null; a null item keeps every
         * default.
         */
        fun from(
            data: SongMenuItem?,
            index: Int = 0,
        ): SocialChatPrivacyChatSongItemBizModel {
            return SocialChatPrivacyChatSongItemBizModel().also {
                if (data != null) {
                    it.songName = data.songName ?: ""
                    it.songIndex = index
                    it.songId = data.songId ?: 0
                }
            }
        }
    }

    var songName: String = ""
    var songIndex: Int = 0
    var songId: Long = 0
}
