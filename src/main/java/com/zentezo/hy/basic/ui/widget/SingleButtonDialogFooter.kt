/*
 * Builds a dialog footer with one confirm button that runs an optional callback and then dismisses
 * the owning dialog. The Builder copies its callback and text into a new footer. getView inflates
 * the button, and getDialog stores the dialog that the click will dismiss. If getDialog was never
 * called, the click runs the callback but leaves the dialog open.
 */
package com.zentezo.hy.basic.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.spider.dialog.common.contract.iContent.SpiderDialogIContent
import com.zentezo.spider.dialog.common.contract.iFooter.SpiderDialogIFooter
import com.zentezo.spider.dialog.common.contract.iTitle.SpiderDialogITitle
import com.zentezo.spider.dialog.common.ui.dialog.SpiderDialog
import com.zentezo.spider.ui.dialog.SpiderUiDialog
import com.zentezo.spider.ui.dialog.structure.iFooter.SpiderUiIDialogFooter
import androidx.fragment.app.DialogFragment
import com.dorvinia.cylavik.common.R

class SingleButtonDialogFooter : SpiderDialogIFooter, SpiderUiIDialogFooter {

    private var onConfirm: (() -> Unit)? = null
    private var text: String? = null
    /**
     * Written by either getDialog overload; the confirm click dismisses whatever this field holds.
     */
    private var dialog: DialogFragment? = null

    class Builder {
        private var onConfirm: (() -> Unit)? = null
        private var text: String? = null
        /**
         * Each call yields a new footer holding the builder's values at that moment; setter calls
         * made later do not reach footers already built.
         */
        fun build(): SingleButtonDialogFooter {
            MethodTracer.i(47526)
            val footer = SingleButtonDialogFooter().also {
                it.onConfirm = onConfirm
                it.text = text
            }
            MethodTracer.o(47526)
            return footer
        }

        /**
         * A null callback leaves a button that only dismisses.
         */
        fun setOnConfirm(
            onConfirm: (() -> Unit)?
        ) {
            this.onConfirm = onConfirm
        }

        /**
         * The button text; null keeps the layout's own text.
         */
        fun setText(text: String?) {
            this.text = text
        }
    }

    override fun getView(
        ctx: Context,
        parent: ViewGroup
    ): View {
        MethodTracer.i(47527)
        val view = LayoutInflater.from(ctx)
            .inflate(R.layout.base_single_button_dialog_footer, parent, false)
        val confirm = view.findViewById<TextView>(R.id.dialogConfirm)
        // The listener is set whatever the text is, so a footer built without text still has a
        // working button.
        confirm.setOnClickListener(View.OnClickListener { onConfirmClicked(it) })
        text?.let { confirm.text = it }
        MethodTracer.o(47527)
        return view
    }

    private fun onConfirmClicked(v: View) {
        MethodTracer.i(47531)
        CobraClickReport.startTrace(v)
        // The callback runs before the dismiss, while the dialog is still showing.
        onConfirm?.invoke()
        dialog?.dismiss()
        CobraClickReport.reportSafely(0)
        MethodTracer.o(47531)
    }

    override fun getDialog(dialog: SpiderDialog) {
        MethodTracer.i(47528)
        super<SpiderDialogIFooter>.getDialog(dialog)
        this.dialog = dialog
        MethodTracer.o(47528)
    }

    /**
     * The same footer serves a SpiderUiDialog: that dialog is kept for the click to dismiss.
     */
    override fun getDialog(dialog: SpiderUiDialog) {
        // Unlike the SpiderDialog overload, no interface default is called here.
        this.dialog = dialog
    }

    override fun getDialogContent(content: SpiderDialogIContent?) {
        MethodTracer.i(47529)
        super<SpiderDialogIFooter>.getDialogContent(content)
        MethodTracer.o(47529)
    }

    override fun getDialogTitle(title: SpiderDialogITitle?) {
        MethodTracer.i(47530)
        super<SpiderDialogIFooter>.getDialogTitle(title)
        MethodTracer.o(47530)
    }
}
