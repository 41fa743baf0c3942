/*
 * Builds a dialog's title row, which holds a styled text and a close icon that hides the dialog
 * most recently handed in. The Builder copies its text and a fixed style into a new title. The
 * dialog framework then calls getView to inflate the row and one of the getDialog overloads to
 * pass in the owning dialog. Both overloads write the same field, so the close icon works for
 * SpiderDialog and SpiderUiDialog alike. Before any getDialog call, a close click still reports
 * but hides nothing.
 */
package com.zentezo.hy.basic.ui.widget

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.spider.dialog.common.bean.SpiderDialogTextStyleBean
import com.zentezo.spider.dialog.common.bean.SpiderDialogTextStyleBeanBuilder
import com.zentezo.spider.dialog.common.contract.iContent.SpiderDialogIContent
import com.zentezo.spider.dialog.common.contract.iFooter.SpiderDialogIFooter
import com.zentezo.spider.dialog.common.contract.iTitle.SpiderDialogITitle
import com.zentezo.spider.dialog.common.ui.dialog.SpiderDialog
import com.zentezo.spider.ui.dialog.SpiderUiDialog
import com.zentezo.spider.ui.dialog.structure.iTitle.SpiderUiIDialogTitle
import androidx.fragment.app.DialogFragment
import com.zentezo.spider.dialog.common.util.hide
import com.zentezo.spider.dialog.common.util.setTextStyle
import com.dorvinia.cylavik.common.R

class CloseTitleDialogTitle : SpiderDialogITitle, SpiderUiIDialogTitle {

    private var title: CharSequence? = null
    private var titleStyle: SpiderDialogTextStyleBean? = null
    /**
     * Written only by the getDialog overloads and read by the close click; while it is null, the
     * click hides nothing.
     */
    private var dialog: DialogFragment? = null

    class Builder {
        private var title: CharSequence? = null
        /**
         * The style is black, size 16 and centred. The builder has no setter for it, so every
         * title it builds uses this style.
         */
        private var titleStyle: SpiderDialogTextStyleBean = SpiderDialogTextStyleBeanBuilder().apply {
            withColor(Color.BLACK)
            withSize(16f)
            withGravity(Gravity.CENTER)
        }.build()

        /**
         * Each call makes a new title holding the builder's current values; a title that was never
         * set stays null and shows empty text.
         */
        fun build(): CloseTitleDialogTitle {
            MethodTracer.i(47535)
            val dialogTitle = CloseTitleDialogTitle().also {
                it.title = title
                it.titleStyle = titleStyle
            }
            MethodTracer.o(47535)
            return dialogTitle
        }

        fun setTitle(title: CharSequence) {
            MethodTracer.i(47533)
            this.title = title
            MethodTracer.o(47533)
        }
    }

    /**
     * The row is inflated without attaching it to parent, so the caller adds the returned view;
     * the close listener is bound again on each inflation.
     */
    override fun getView(ctx: Context, parent: ViewGroup): View {
        MethodTracer.i(47536)
        val view = LayoutInflater.from(ctx)
            .inflate(R.layout.base_layout_dialog_close_title, parent, false)
        val titleName = view.findViewById<TextView>(R.id.dialog_title_name)
        titleName.text = title
        titleName.setTextStyle(titleStyle)
        val dialogClose = view.findViewById<IconFontTextView>(R.id.dialog_close)
        dialogClose.setOnClickListener(View.OnClickListener { onCloseClicked(it) })
        MethodTracer.o(47536)
        return view
    }

    private fun onCloseClicked(v: View) {
        MethodTracer.i(47540)
        CobraClickReport.startTrace(v)
        // The close icon hides the dialog rather than dismissing it, unlike the footer's confirm
        // button. The click trace is opened before the hide and reported after it.
        dialog?.hide()
        CobraClickReport.reportSafely(0)
        MethodTracer.o(47540)
    }

    override fun getDialog(dialog: SpiderDialog) {
        MethodTracer.i(47537)
        // The interface default runs before the dialog is stored.
        super<SpiderDialogITitle>.getDialog(dialog)
        this.dialog = dialog
        MethodTracer.o(47537)
    }

    /**
     * The same title serves a SpiderUiDialog: that dialog is kept for the close icon to hide.
     */
    override fun getDialog(dialog: SpiderUiDialog) {
        // Unlike the SpiderDialog overload, no interface default runs here.
        this.dialog = dialog
    }

    override fun getDialogContent(content: SpiderDialogIContent?) {
        MethodTracer.i(47538)
        super<SpiderDialogITitle>.getDialogContent(content)
        MethodTracer.o(47538)
    }

    override fun getDialogFooter(footer: SpiderDialogIFooter?) {
        MethodTracer.i(47539)
        super<SpiderDialogITitle>.getDialogFooter(footer)
        MethodTracer.o(47539)
    }
}
