/*
 * Puts content back in its unexpanded default: it hides the toggle, shows all lines, sets a 12dp
 * top margin and resets the label to the expand string. Being a () -> Unit, it can be passed
 * wherever a no-argument callback is expected.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.trends.holders

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.zentezo.hy.basic.ext.gone
import com.dorvinia.cylavik.socialbusiness.R
import kotlin.math.roundToInt

/**
 * Resets the expand/collapse state of content.
 */
internal class ResetExpandState(
    private val expand: TextView,
    private val content: TextView,
    private val trendContent: LinearLayout,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        expand.gone()
        content.maxLines = Int.MAX_VALUE
        // This cast throws ClassCastException unless the container's params are LinearLayout
        // params.
        val params = trendContent.layoutParams as LinearLayout.LayoutParams
        val density = context.resources.displayMetrics.density
        // This converts dp to px. For example, density 2.75 gives 33 px and density 1.5 gives 18
        // px.
        params.topMargin = (density * 12).roundToInt()
        expand.setText(R.string.str_expand)
    }
}
