package com.zentezo.hy.live.component.roomOperation.miniGame.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Single-line tip text of the mini-game float. Its marquee runs, without end, while
 * setMarqueeEnable(true) holds: TextView scrolls a marquee only while it reports focus.
 */
class LiveMarqueeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var marqueeEnable = false

    init {
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        marqueeRepeatLimit = -1
    }

    fun setMarqueeEnable(enable: Boolean) {
        marqueeEnable = enable
        isSelected = enable
    }

    override fun isFocused(): Boolean = marqueeEnable || super.isFocused()
}
