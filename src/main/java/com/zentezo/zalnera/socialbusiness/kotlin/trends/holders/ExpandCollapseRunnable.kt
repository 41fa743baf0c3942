/*
 * Decides from the measured line count whether text needs a toggle. When it does, this shows the
 * toggle, clamps the content and drops the container's top margin; otherwise it hands off to the
 * supplied callback.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.trends.holders

import android.widget.LinearLayout
import android.widget.TextView
import com.zentezo.hy.basic.ext.visible

/**
 * A Runnable that handles the expand/collapse logic of a TextView.
 */
class ExpandCollapseRunnable(
    private val text: TextView,
    private val maxLines: Int,
    private val expand: TextView,
    private val content: TextView,
    private val trendContent: LinearLayout,
    private val onCollapsed: () -> Unit
) : Runnable {
    override fun run() {
        // lineCount is 0 until the TextView has a layout, so running before layout always takes
        // the else branch.
        if (text.lineCount > maxLines) {
            expand.visible()
            content.maxLines = maxLines
            (trendContent.layoutParams as LinearLayout.LayoutParams).topMargin = 0
        } else {
            onCollapsed()
        }
    }
}
