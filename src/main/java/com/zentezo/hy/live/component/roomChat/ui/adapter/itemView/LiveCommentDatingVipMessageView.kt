/*
 * Builds the dating room VIP chat row: init inflates the layout, then sets padding, background and
 * vertical centering on the container itself, and bindInfo writes the comment content into its
 * LiveLizhiText.
 */
package com.zentezo.hy.live.component.roomChat.ui.adapter.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.live.component.common.ui.widget.LiveLizhiText
import com.zentezo.hy.live.service.roomChat.bean.LiveComment
import com.dorvinia.cylavik.livebusiness.R

/**
 * 交友房 VIP 消息
 */
class LiveCommentDatingVipMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.live_view_dating_vip_message, this)
        // Padding is set on this container after inflation, so it insets the inflated children: 33
        // dp on the left and 4 dp on the other sides.
        setPadding(33.getDp(), 4.getDp(), 4.getDp(), 4.getDp())
        setBackgroundResource(R.drawable.live_bg_dating_vip_chat_comment)
        gravity = Gravity.CENTER_VERTICAL
    }

    fun bindInfo(info: LiveComment) {
        findViewById<LiveLizhiText>(R.id.liveLzTextVipName).setText(info.content)
    }
}
