/*
 * Video chat message with a video URL, a cover URL, width, height, text content and an action;
 * from() turns JSON into it, or into null on bad input.
 */
package com.zentezo.heiye.social.chat.privacyChat.bean

import androidx.annotation.Keep

import app.text.JsonUtils2

@Keep
class SocialChatPrivacyChatVideoMessage {
    var videoURL: String = ""
    var videoCoverURL: String = ""
    /**
     * Both default to 0, so a ratio such as videoWidth / videoHeight must guard against a zero
     * height.
     */
    var videoWidth: Int = 0
    var videoHeight: Int = 0
    var content: String = ""
    var action: String = ""

    companion object {
        fun from(jsonContent: String?): SocialChatPrivacyChatVideoMessage? {
            try {
                return if (jsonContent.isNullOrBlank()) {
                    null
                } else {
                    JsonUtils2.fromJson(jsonContent, SocialChatPrivacyChatVideoMessage::class.java) as SocialChatPrivacyChatVideoMessage?
                }
            } catch (e: Throwable) {
                return null
            }
        }
    }
}
