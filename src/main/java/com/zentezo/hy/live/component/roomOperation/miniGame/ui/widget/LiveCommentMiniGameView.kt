package com.zentezo.hy.live.component.roomOperation.miniGame.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The chat row of a mini game message: shows the message's text.
 */
class LiveCommentMiniGameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    fun setContent(content: String?) {
        text = content
    }
}
