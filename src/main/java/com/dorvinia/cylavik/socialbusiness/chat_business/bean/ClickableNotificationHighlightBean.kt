package com.dorvinia.cylavik.socialbusiness.chat_business.bean

import org.json.JSONObject

/**
 * One clickable part of a clickable notification: key is the text to highlight inside the
 * notice, type the action type and params the action's JSON (an [com.zentezo.hy.basic.bean.action.Action]).
 */
class ClickableNotificationHighlightBean(
    val key: String,
    val type: Int,
    val params: JSONObject
) {
    companion object {
        /** The action type of a poke ("戳一戳"), handled in the chat rather than as an action. */
        const val TYPE_POKE = 1
    }

    val isPoke: Boolean
        get() = type == TYPE_POKE
}
