/*
 * Builds the song list model from protocol song info and turns each song into an item numbered
 * from 1. A null source leaves both lists empty; from never sets performanceID or lastPage, so
 * they keep their defaults of empty and true.
 */
package com.zentezo.heiye.social.chat.privacyChat.network.model

import fm.lizhi.hy.live.protocol.SongInfo

/**
 * 私信歌单数据
 */
class SocialChatPrivacyChatSongInfoBizModel {
    companion object {
        private const val TAG = "SocialChatPrivacyChatSongInfoBizModel"

        fun from(
            data: SongInfo?,
        ): SocialChatPrivacyChatSongInfoBizModel {
            return SocialChatPrivacyChatSongInfoBizModel().also {
                if (data != null) {
                    it.songCoverList = data.songCoverList ?: listOf()
                    // Numbering starts at one, so three songs get songIndex 1, 2 and 3.
                    it.songList = (data.songList ?: listOf())
                        .mapIndexed { index, songMenuItem ->
                            SocialChatPrivacyChatSongItemBizModel.from(songMenuItem, index + 1)
                        }
                }
            }
        }
    }

    var songList: List<SocialChatPrivacyChatSongItemBizModel> = mutableListOf()
    var performanceID: String = ""
    var songCoverList: List<String> = mutableListOf()

    // 是否已加载全部数据
    var lastPage: Boolean = true
}
