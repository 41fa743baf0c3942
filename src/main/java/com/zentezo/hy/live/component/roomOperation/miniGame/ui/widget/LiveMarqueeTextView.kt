package com.zentezo.hy.live.component.roomOperation.miniGame.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * One-line text that scrolls as a marquee, without end, while the marquee is enabled.
 */
class LiveMarqueeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        isSingleLine = true
        marqueeRepeatLimit = -1
    }

    fun setMarqueeEnable(enable: Boolean) {
        ellipsize = if (enable) TextUtils.TruncateAt.MARQUEE else TextUtils.TruncateAt.END
        isSelected = enable
    }
}
