/*
 * Vertical variant of the gradient confirm footer, built only through its nested builder. It
 * differs from the base only by supplying the vertical layout resource.
 */
package com.zentezo.spider.dialog.confirmDialog.provider

import com.zentezo.spider.dialog.R

internal class VerticalConfirmFooter private constructor() :
    SpiderDialogBaseGradientConfirmDialogFooter() {

    class VerticalConfirmFooterBuilder : SpiderDialogBaseGradientConfirmDialogFooter.Builder() {

        override fun createFooter(): SpiderDialogBaseGradientConfirmDialogFooter {
            return VerticalConfirmFooter()
        }
    }

    override fun getLayoutId(): Int = R.layout.spider_dialog_gradient_vertical_confirm_dialog_footer
}
