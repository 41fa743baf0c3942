/*
 * Holds a message's text body and a list of highlight entries, both filled from a JSON string by
 * fromJson.
 */
package app.chat2

import chat.model.HYChatMessageContent
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.hychat.model.HYChatMultiContent
import org.json.JSONObject

class ChatHighlightMessage : HYChatMessageContent() {

    private var content: String = ""
    val highlights = arrayListOf<HYChatMultiContent>()

    fun getContent(): String {
        return content
    }

    /**
     * New entries are appended without clearing, so parsing the same JSON twice doubles the list.
     * A null json changes nothing. A parse error is swallowed, which can leave content set and the
     * list partly filled.
     */
    fun fromJson(json: String?) {
        MethodTracer.i(52053)
        runCatching {
            if (json != null) {
                val obj = JSONObject(json)
                // A missing "content" key yields "".
                content = obj.optString("content")
                val jsonArray = obj.optJSONArray("highlights")
                if (jsonArray != null) {
                    for (i in 0 until jsonArray.length()) {
                        val item = jsonArray.getJSONObject(i)
                        highlights.add(HYChatMultiContent.parseNotification(item))
                    }
                }
            }
        }
        MethodTracer.o(52053)
    }

}
