/*
 * Parses a JSON string into a recommendation with a date string, an action string and a list of
 * musician profiles, returning null instead of throwing.
 */
package com.zentezo.heiye.social.chat.privacyChat.bean

import androidx.annotation.Keep

import app.text.JsonUtils2

@Keep
class SocialChatPrivacyChatMusicianRecommendBean {
    var recommendDate: String = ""
    var action: String = ""
    var recommendAnchor: List<SocialChatPrivacyChatMusicianInfoBean> = emptyList()

    companion object {
        const val TAG = "SocialChatPrivacyChatMusicianRecommendBean"
        fun from(jsonContent: String?): SocialChatPrivacyChatMusicianRecommendBean? {
            try {
                // Null, empty or whitespace-only input returns null before any parsing, so "   "
                // gives null.
                return if (jsonContent.isNullOrBlank()) {
                    null
                } else {
                    JsonUtils2.fromJson(jsonContent, SocialChatPrivacyChatMusicianRecommendBean::class.java) as SocialChatPrivacyChatMusicianRecommendBean?
                }
            } catch (e: Throwable) {
                return null
            }
        }
    }
}
