/*
 * Shows a CP room comment in one TextView, putting an inline CP icon in front of the content; init
 * inflates the layout once and bindInfo fills it for each comment.
 */
package com.zentezo.hy.live.component.roomChat.ui.adapter.itemView

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.zentezo.hy.basic.common.richText.provider.BasicCommonRichTextCenterImageSpanProvider
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.live.service.roomChat.bean.LiveComment
import com.dorvinia.cylavik.livebusiness.R
import androidx.constraintlayout.widget.ConstraintLayout

class LiveCommentCPRoomMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.live_view_cp_room_message, this)
    }

    fun bindInfo(info: LiveComment) {
        // Index 0 becomes the icon and index 1 stays as a gap, so content "hi" becomes "  hi" with
        // the span over 0 to 1.
        val txtComment = "  ${info.content}".run {
            SpannableString(this)
        }
        val iconDrawable = resources.getDrawable(R.drawable.live_icon_cp_room_min_card)
        // The icon is sized at 24 by 16 dp because an image span draws the drawable at its bounds.
        iconDrawable.setBounds(0, 0, 24.getDp(), 16.getDp())
        // 首个空格位置替换为 CP 图标
        txtComment.setSpan(BasicCommonRichTextCenterImageSpanProvider(iconDrawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.tvCPComment).text = txtComment
    }
}
