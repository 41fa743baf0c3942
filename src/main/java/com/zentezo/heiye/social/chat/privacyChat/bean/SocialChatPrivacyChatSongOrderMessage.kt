/*
 * Song order message that parses JSON into a song ID and name, a singer, a target user ID and
 * extra text, returning null on blank or unparsable input.
 */
package com.zentezo.heiye.social.chat.privacyChat.bean

import androidx.annotation.Keep

import app.text.JsonUtils2

@Keep
class SocialChatPrivacyChatSongOrderMessage {
    var songID: Long = 0
    var songName: String = ""
    var singerName: String = ""
    var targetUserID: Long = 0
    var extra: String = ""
    companion object {
        fun from(jsonContent: String?): SocialChatPrivacyChatSongOrderMessage? {
            try {
                // Blank input skips the parser, and the nullable cast lets a null parse result
                // pass straight through.
                return if (jsonContent.isNullOrBlank()) {
                    null
                } else {
                    JsonUtils2.fromJson(jsonContent, SocialChatPrivacyChatSongOrderMessage::class.java) as SocialChatPrivacyChatSongOrderMessage?
                }
            } catch (e: Throwable) {
                return null
            }
        }
    }
}
