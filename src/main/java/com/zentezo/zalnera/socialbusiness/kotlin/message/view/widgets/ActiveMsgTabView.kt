package com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.temp.social.bean.MessageType
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager

/**
 * A tab of the interactive-message home: the tab's name and, beside it, the unread count of the
 * tab's message type as the session database keeps it (comments 2001, likes 2003, fans 2004, the
 * keys the sync state writes). The name is bold while the tab is selected.
 */
class ActiveMsgTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val nameText = TextView(context)
    private val unreadText = TextView(context)
    private var messageType = -1

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        addView(nameText)
        unreadText.setPadding(4.dp, 0, 0, 0)
        unreadText.visibility = View.GONE
        addView(unreadText)
    }

    fun setTabName(name: String) {
        nameText.text = name
    }

    fun setMessageType(type: Int) {
        messageType = type
    }

    fun setSelectTab(selected: Boolean) {
        nameText.typeface = Typeface.defaultFromStyle(if (selected) Typeface.BOLD else Typeface.NORMAL)
    }

    /**
     * Shows the stored unread count of this tab's type; nothing shows when it is 0 or unknown.
     */
    fun refreshByMessageType() {
        val key = unreadKey()
        val count = if (key == 0) 0 else (SessionManager.getSessionHelper()?.getValue(key) as? Int) ?: 0
        showUnread(count)
    }

    /**
     * The tab has been seen: its stored unread count goes to 0 and the count is hidden.
     */
    fun clearTabUnRead() {
        val key = unreadKey()
        if (key != 0) {
            SessionManager.getSessionHelper()?.putValue(key, 0)
        }
        showUnread(0)
    }

    private fun showUnread(count: Int) {
        unreadText.text = count.toString()
        unreadText.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    private fun unreadKey(): Int = when (messageType) {
        MessageType.TYPE_COMMENT -> 2001
        MessageType.TYPE_LIKE -> 2003
        MessageType.TYPE_FAN -> 2004
        else -> 0
    }
}
