/*
 * Shows or hides a text's expand control once the text has been laid out. If the text runs past
 * maxLines, it shows the control, caps the text at maxLines and sets the content layout's top
 * margin to zero. Otherwise it hides the control, removes the cap and restores a 4dp margin.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.trends.holders

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.visible
import kotlin.math.roundToInt

/**
 * 检查展开控件是否显示
 */
class ExpandCheckRunnable(
    private val contentLines: TextView,
    /** 文本内容最大行数 */
    private val maxLines: Int,
    /** 展开文本视图 */
    private var expandView: TextView,
    /** 文本内容视图 */
    private var content: TextView,
    /** 内容布局 */
    private var trendContent: ViewGroup,
    /** 上下文 */
    private var context: Context
): Runnable {
    override fun run() {
        // lineCount only reflects the laid-out text, which is why the holder posts this runnable.
        // With maxLines 3, a five-line text takes the first branch. The 4dp margin is density × 4
        // rounded, so 12 px at density 3.
        if (contentLines.lineCount > maxLines) {
            expandView.visible()
            content.setMaxLines(maxLines)
            (trendContent.layoutParams as LinearLayout.LayoutParams).topMargin = 0
        } else {
            expandView.gone()
            content.setMaxLines(Integer.MAX_VALUE)
            (trendContent.layoutParams as LinearLayout.LayoutParams).topMargin =
                (context.resources.displayMetrics.density * 4).roundToInt()
        }
    }
}
