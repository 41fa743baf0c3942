/*
 * Puts trend text back into its default unexpanded look, undoing what ExpandCheckRunnable applies.
 * invoke only forwards to reset, so the object can be passed anywhere a () -> Unit is expected.
 */
package com.zentezo.heiye.trend.ui.holder

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

import com.zentezo.heiye.trend.R
import com.zentezo.hy.basic.ext.gone

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

import kotlin.math.roundToInt

/**
 * 重置内容展开状态
 */
class ExpandResetAction(
    private val expand: TextView,
    private val content: TextView,
    private val trendContent: LinearLayout,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        MethodTracer.enter(61131)
        reset()
        MethodTracer.exit(61131)
    }

    fun reset() {
        MethodTracer.enter(61130)
        expand.gone()
        // Content gets unlimited lines, and the top margin becomes 12dp in pixels; for example,
        // density 3 gives 36 px.
        content.maxLines = Int.MAX_VALUE
        (trendContent.layoutParams as LinearLayout.LayoutParams).topMargin =
                (12 * context.resources.displayMetrics.density).roundToInt()
        expand.setText(R.string.str_expand)
        MethodTracer.exit(61130)
    }
}
