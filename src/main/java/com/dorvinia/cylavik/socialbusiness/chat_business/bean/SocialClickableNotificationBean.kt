/*
 * Parses a notification JSON string into its raw content, its extra field and a list of
 * highlights. Each element of the highlights array supplies a text and an action object, whose
 * type and param go with the text into a ClickableNotificationHighlightBean. The two nested try
 * blocks handle failures separately: bad outer JSON leaves every default, while a bad highlight
 * entry stops the loop but keeps content, extra and the highlights added before it.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.bean

import org.json.JSONArray
import org.json.JSONObject

class SocialClickableNotificationBean(json: String) {

    var content: String = ""//原始通知
    val highlightList: MutableList<ClickableNotificationHighlightBean> = arrayListOf()
    var extra: String = ""//预留字段

    companion object {
        const val KEY_CONTENT = "content"
        const val KEY_HIGHLIGHTS = "highlights"
        const val KEY_TEXT = "text"
        const val KEY_ACTION = "action"
        const val KEY_TYPE = "type"
        const val KEY_PARAM = "param"
        const val KEY_EXTRA = "extra"
    }

    /**
     * Raw array as parsed; it is null when the key is absent or not an array, and then the loop is
     * skipped.
     */
    var highlights: JSONArray? = null

    init {
        try {
            val json = JSONObject(json)
            content = json.optString(KEY_CONTENT)

            highlights = json.optJSONArray(KEY_HIGHLIGHTS)
            extra = json.optString(KEY_EXTRA)
            try {
                highlights?.let {
                    val length = it.length()
                    for (i in 0 until length) {
                        val highlightJson = it.getJSONObject(i)
                        val text = highlightJson.optString(KEY_TEXT)
                        val action = highlightJson.optJSONObject(KEY_ACTION)
                        // A missing action still adds a highlight, with type 0 and an empty param
                        // object.
                        val type = action?.optInt(KEY_TYPE) ?: 0
                        val param = action?.optJSONObject(KEY_PARAM) ?: JSONObject()
                        val notificationHighlightBean =
                            ClickableNotificationHighlightBean(text, type, param)
                        highlightList.add(notificationHighlightBean)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
