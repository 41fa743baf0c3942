/*
 * Holds a text fragment with an optional action, color and content type, read from a JSON object.
 */
package com.zentezo.heiye.hychat.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import org.json.JSONObject

class HYChatMultiContent {
    var text: String = ""
    var action: String? = null
    var color: String? = null
    var contentType: Int = 0

    companion object {
        /**
         * A null object gives a default instance. Otherwise optString turns missing keys into
         * empty strings, so action and color become empty rather than null, and optInt gives 0.
         */
        fun parseNotification(content: JSONObject?): HYChatMultiContent {
            MethodTracer.i(52189)
            val notificationContent = HYChatMultiContent()
            if (content != null) {
                notificationContent.text = content.optString("text")
                notificationContent.action = content.optString("action")
                notificationContent.color = content.optString("color")
                notificationContent.contentType = content.optInt("contentType")
            }
            MethodTracer.o(52189)
            return notificationContent
        }
    }
}
