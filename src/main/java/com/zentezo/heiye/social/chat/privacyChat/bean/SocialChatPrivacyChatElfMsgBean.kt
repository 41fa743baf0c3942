/*
 * Model for an elf chat message. from parses it from JSON and returns null for null, blank or
 * failed input. elfState is private and is read only through two predicates.
 */
package com.zentezo.heiye.social.chat.privacyChat.bean

import androidx.annotation.Keep
import app.text.toBean

@Keep
class SocialChatPrivacyChatElfMsgBean {
    companion object {
        fun from(jsonContent: String?): SocialChatPrivacyChatElfMsgBean? {
            return try {
                if (jsonContent.isNullOrBlank()) {
                    null
                } else {
                    jsonContent.toBean(SocialChatPrivacyChatElfMsgBean::class.java)
                }
            } catch (e: Throwable) {
                null
            }
        }
    }

    /**
     * Starts at -1, so both predicates return false unless the parsed JSON sets it to 1 or 2.
     */
    private var elfState = -1

    fun isObtainElfState(): Boolean {
        return 1 == elfState
    }

    fun isElfUpgradeState(): Boolean {
        return 2 == elfState
    }

    var elfInfo: SocialChatPrivacyChatElfInfoBean? = null
}
