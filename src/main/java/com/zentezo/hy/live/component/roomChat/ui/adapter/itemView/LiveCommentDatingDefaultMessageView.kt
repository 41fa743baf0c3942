/*
 * Displays the dating room hint line: init inflates a fixed layout into this LinearLayout, and
 * bindInfo copies the comment content into its single TextView.
 */
package com.zentezo.hy.live.component.roomChat.ui.adapter.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.zentezo.hy.live.service.roomChat.bean.LiveComment
import com.dorvinia.cylavik.livebusiness.R

/**
 * 交友房提示语
 */
class LiveCommentDatingDefaultMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.live_view_dating_default_message, this)
    }

    /**
     * The TextView is looked up again on every call, and each bind replaces the previous text.
     */
    fun bindInfo(info: LiveComment) {
        findViewById<TextView>(R.id.tvDatingDefMsg).text = info.content
    }
}
