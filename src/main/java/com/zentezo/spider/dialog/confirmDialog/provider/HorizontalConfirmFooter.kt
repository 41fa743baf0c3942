/*
 * Horizontal variant of the gradient confirm footer, created only through its nested builder. It
 * supplies the horizontal layout, lets the base class inflate it, and then adjusts the OK button's
 * side margins depending on whether the cancel button is visible.
 */
package com.zentezo.spider.dialog.confirmDialog.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.zentezo.spider.dialog.R
import com.zentezo.spider.dialog.common.util.dp

internal class HorizontalConfirmFooter private constructor() :
    SpiderDialogBaseGradientConfirmDialogFooter() {

    class HorizontalConfirmFooterBuilder : SpiderDialogBaseGradientConfirmDialogFooter.Builder() {

        override fun createFooter(): SpiderDialogBaseGradientConfirmDialogFooter {
            return HorizontalConfirmFooter()
        }
    }

    override fun getLayoutId(): Int = R.layout.spider_dialog_gradient_horizontal_confirm_dialog_footer

    override fun getView(context: Context, parent: ViewGroup): View {
        val view = super.getView(context, parent)
        val okView = view.findViewById<TextView>(R.id.dialog_ok)
        val cancelView = view.findViewById<TextView>(R.id.dialog_cancel)

        // With cancel visible, the OK button has no side margins. When cancel is invisible or
        // gone, OK gets 15dp on each side. The params are changed in place before the view is
        // returned.
        val lp = okView.layoutParams
        if (cancelView.visibility == View.VISIBLE && lp is ViewGroup.MarginLayoutParams) {
            lp.leftMargin = 0
            lp.rightMargin = 0
        } else if (lp is ViewGroup.MarginLayoutParams) {
            lp.leftMargin = 15.dp()
            lp.rightMargin = 15.dp()
        }
        return view
    }
}
