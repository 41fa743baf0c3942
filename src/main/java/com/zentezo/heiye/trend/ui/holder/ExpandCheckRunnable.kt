/*
 * Runnable that checks whether measuredView wraps to more lines than maxLines. If it does, it
 * shows the expand button, limits contentView to maxLines and drops the content's top margin;
 * otherwise it calls onCollapsed.
 */
package com.zentezo.heiye.trend.ui.holder

import android.widget.LinearLayout
import android.widget.TextView

import com.zentezo.hy.basic.ext.visible

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * 展开逻辑 显示展开按钮
 */
class ExpandCheckRunnable(
    private val measuredView: TextView,
    private val maxLines: Int,
    private val expandView: TextView,
    private val contentView: TextView,
    private val trendContent: LinearLayout,
    private val onCollapsed: () -> Unit
) : Runnable {
    override fun run() {
        MethodTracer.enter(57439)
        // lineCount only has a meaningful value once measuredView has been laid out. For example,
        // with maxLines 3, five lines shows the button and three lines calls onCollapsed.
        if (measuredView.lineCount > maxLines) {
            expandView.visible()
            contentView.maxLines = maxLines
            (trendContent.layoutParams as LinearLayout.LayoutParams).topMargin = 0
        } else {
            onCollapsed()
        }
        MethodTracer.exit(57439)
    }
}
