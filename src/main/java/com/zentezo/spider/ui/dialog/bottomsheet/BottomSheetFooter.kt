/*
 * Builds the cancel row of a bottom sheet. The Builder sets only the text style. The dialog hands
 * itself in through getDialog. getView makes a full-width, 56dp-high, centred TextView whose click
 * dismisses that dialog. A click before getDialog finds no dialog, so it closes nothing.
 */
package com.zentezo.spider.ui.dialog.bottomsheet

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.spider.dialog.R
import com.zentezo.spider.dialog.common.bean.SpiderDialogTextStyleBean
import com.zentezo.spider.dialog.common.util.setTextStyle
import com.zentezo.spider.ui.dialog.SpiderUiDialog
import com.zentezo.spider.ui.dialog.structure.iFooter.SpiderUiIDialogFooter
import com.zentezo.spider.ui.util.SpiderUiUtil

/**
 * Footer of a bottom sheet SpiderUiDialog: one cancel row that dismisses the dialog.
 */
class BottomSheetFooter private constructor() : SpiderUiIDialogFooter {

    private var titleStyle: SpiderDialogTextStyleBean? = null

    private var dialog: SpiderUiDialog? = null

    /**
     * Kept only for the click listener; until this is called, a click just traces and reports.
     */
    override fun getDialog(dialog: SpiderUiDialog) {
        this.dialog = dialog
    }

    override fun getView(ctx: Context, parent: ViewGroup): View {
        val cancelView = TextView(ctx)
        cancelView.text = ctx.getString(R.string.spider_dialog_cancel)
        cancelView.gravity = Gravity.CENTER
        cancelView.setTextStyle(titleStyle)
        cancelView.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            SpiderUiUtil.dpToPxInt(56)
        )
        cancelView.setOnClickListener {
            // The click is traced before the dismiss and reported after it, so the report covers
            // the dismiss.
            CobraClickReport.startTrace(it)
            dialog?.dismiss()
            CobraClickReport.reportSafely(0)
        }
        return cancelView
    }

    class Builder {
        private var titleStyle: SpiderDialogTextStyleBean? = null

        /**
         * Returns Unit, so calls don't chain; if it is never called, the footer passes a null
         * style to setTextStyle.
         */
        fun titleStyle(titleStyle: SpiderDialogTextStyleBean) {
            this.titleStyle = titleStyle
        }

        fun build(): BottomSheetFooter = BottomSheetFooter().also {
            it.titleStyle = titleStyle
        }
    }
}
