/*
 * Builds a dialog's title view from two strings. The Builder collects them, and build() copies
 * them into a new title through the private constructor. Each call to getView makes a fresh
 * vertical layout with a bold black title line above a grey subtitle line.
 */
package com.zalnera.common.views.dialog.title

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.zentezo.spider.ui.dialog.structure.iTitle.SpiderUiIDialogTitle

/**
 * Title of the pretty band dialog: the band in large bold text, its valid time in a smaller line
 * below, both centred.
 */
class PrettyBandTitle private constructor() : SpiderUiIDialogTitle {

    private var titleString: String? = null

    private var subTitleString: String? = null

    override fun getView(ctx: Context, parent: ViewGroup): View {
        val root = LinearLayout(ctx)
        root.orientation = LinearLayout.VERTICAL
        root.gravity = Gravity.CENTER_HORIZONTAL
        root.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val titleView = TextView(ctx)
        titleView.text = titleString
        titleView.setTextColor(Color.BLACK)
        // Text sizes set this way are in sp, so 20 and 12 scale with the user's font setting.
        titleView.textSize = 20f
        titleView.setTypeface(titleView.typeface, Typeface.BOLD)
        root.addView(titleView)
        val subTitleView = TextView(ctx)
        subTitleView.text = subTitleString
        subTitleView.setTextColor(Color.GRAY)
        subTitleView.textSize = 12f
        root.addView(subTitleView)
        return root
    }

    class Builder {
        private var titleString: String? = null

        private var subTitleString: String? = null

        /**
         * The setters return nothing, so they are called as separate statements rather than
         * chained.
         */
        fun setTitleString(titleString: String) {
            this.titleString = titleString
        }

        fun setSubTitleString(subTitleString: String) {
            this.subTitleString = subTitleString
        }

        /**
         * Copies the values set so far. Setters called after build do not change the returned
         * title, and strings never set stay null.
         */
        fun build(): PrettyBandTitle = PrettyBandTitle().also {
            it.titleString = titleString
            it.subTitleString = subTitleString
        }
    }
}
