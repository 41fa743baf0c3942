/*
 * Voice chat message with a duration, a voice URL, an action and text content, built from JSON by
 * from(), which yields null for blank or unparsable input.
 */
package com.zentezo.heiye.social.chat.privacyChat.bean

import androidx.annotation.Keep

import app.text.JsonUtils2

@Keep
class SocialChatPrivacyChatVoiceMessage {
    var voiceDuration: Long = 0
    var voiceURL: String = ""
    var action: String = ""
    var content: String = ""

    companion object {
        fun from(jsonContent: String?): SocialChatPrivacyChatVoiceMessage? {
            try {
                return if (jsonContent.isNullOrBlank()) {
                    null
                } else {
                    JsonUtils2.fromJson(jsonContent, SocialChatPrivacyChatVoiceMessage::class.java) as SocialChatPrivacyChatVoiceMessage?
                }
            } catch (e: Throwable) {
                return null
            }
        }
    }
}
