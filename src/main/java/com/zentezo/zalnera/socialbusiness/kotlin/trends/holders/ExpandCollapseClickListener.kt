/*
 * Toggles a TextView between a three-line clamp and unlimited lines on each click, and swaps the
 * companion label between the collapse and expand strings.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.trends.holders

import android.view.View
import android.widget.TextView
import com.dorvinia.cylavik.socialbusiness.R

/**
 * An OnClickListener that handles the expand/collapse logic for text content.
 */
internal class ExpandCollapseClickListener(
    private val content: TextView,
    private val expand: TextView
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Only exactly 3 counts as collapsed; any other maxLines value, including an initial
        // unlimited one, leads to a clamp on this click.
        if (content.maxLines == 3) {
            content.maxLines = Int.MAX_VALUE
            expand.setText(R.string.str_collapse)
        } else {
            content.maxLines = 3
            expand.setText(R.string.str_expand)
        }
    }
}
