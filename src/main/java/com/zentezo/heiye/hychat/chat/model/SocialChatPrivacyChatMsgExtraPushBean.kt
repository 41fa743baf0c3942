/*
 * Parses a JSON extra string into a title and content read from its nested push object. Null or
 * blank input, or any parse failure, yields null rather than an exception.
 */
package com.zentezo.heiye.hychat.chat.model

import androidx.annotation.Keep
import org.json.JSONObject

/**
 * 隐私聊天消息中 extra 字段解析后的Push类
 */
@Keep
class SocialChatPrivacyChatMsgExtraPushBean {
    companion object {
        private const val KEY_EXTRA_PUSH = "push"
        private const val KEY_EXTRA_PUSH_TITLE = "title"
        private const val KEY_EXTRA_PUSH_CONTENT = "content"

        fun from(jsonExtra: String?): SocialChatPrivacyChatMsgExtraPushBean? {
            var bean: SocialChatPrivacyChatMsgExtraPushBean?
            try {
                if (jsonExtra.isNullOrBlank()) {
                    return null
                }
                bean = SocialChatPrivacyChatMsgExtraPushBean()
                val extraJson = JSONObject(jsonExtra)
                // A missing push key makes optString return an empty string, which JSONObject
                // rejects, so the catch returns null.
                val jsonPush = JSONObject(extraJson.optString(KEY_EXTRA_PUSH))
                // An absent key leaves that field at its empty-string default.
                if (jsonPush.has(KEY_EXTRA_PUSH_TITLE)) {
                    bean.title = jsonPush.optString(KEY_EXTRA_PUSH_TITLE)
                }
                if (jsonPush.has(KEY_EXTRA_PUSH_CONTENT)) {
                    bean.content = jsonPush.optString(KEY_EXTRA_PUSH_CONTENT)
                }

            } catch (e: Throwable) {
                bean = null
            }
            return bean

        }
    }

    var title: String? = ""
    var content: String? = ""
}
