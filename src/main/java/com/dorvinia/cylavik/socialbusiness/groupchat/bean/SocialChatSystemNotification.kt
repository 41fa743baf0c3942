/*
 * Builds a system notification from a JSON string: plain text from "content" plus rich-text
 * segments from "highlights", each with text, click action and color. parseNotification returns
 * null only for null input. Otherwise it returns an object, which may be only partly filled if
 * parsing stops midway.
 */
package com.dorvinia.cylavik.socialbusiness.groupchat.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.common.richText.bean.BasicCommonRichTextMultiContent

import org.json.JSONObject

/**
 * 系统通知 bean
 *
 * @constructor
 */
class SocialChatSystemNotification {
    var notificationContent: String = ""
        set(value) {
            MethodTracer.i(21764)
            field = value
            MethodTracer.o(21764)
        }

    var multiContentList: ArrayList<BasicCommonRichTextMultiContent> = ArrayList()
        set(value) {
            MethodTracer.i(21765)
            field = value
            MethodTracer.o(21765)
        }

    companion object {
        /**
         * 解析通知
         *
         * @param value String?
         * @return SocialChatSystemNotification?
         */
        fun parseNotification(value: String?): SocialChatSystemNotification? {
            MethodTracer.i(21763)
            if (value == null) {
                MethodTracer.o(21763)
                return null
            }

            val notification = SocialChatSystemNotification()

            // Malformed JSON makes the JSONObject constructor throw, which yields a notification
            // with empty content and no segments.
            try {
                val obj = JSONObject(value)
                // optString gives an empty string rather than null when the key is absent, so
                // every segment field is non-null.
                val content = obj.optString("content")
                notification.notificationContent = content

                // A missing or non-array "highlights" gives null here, and the segment list then
                // stays empty.
                val highlights = obj.optJSONArray("highlights")

                highlights?.let {
                    for (i in 0 until it.length()) {
                        // getJSONObject throws if an element is not an object, and the catch then
                        // ends the loop while keeping the segments already added. Example: with
                        // three highlights where the second is a plain string, only the first is
                        // kept.
                        val item = it.getJSONObject(i)
                        val text  = item.optString("text")
                        val action = item.optString("action")
                        val color = item.optString("color")
                        notification.multiContentList.add(
                            BasicCommonRichTextMultiContent().apply {
                                contentType = 1
                                this.text = text
                                clickAction = action
                                textColor = color
                            }
                        )
                    }

                }
            } catch (error: Throwable) {
                // 解析失败时保留已解析的内容
            }
            MethodTracer.o(21763)
            return notification
        }
    }
}
