/*
 * Provides a two-button dialog footer that works with both SpiderDialog and SpiderUiDialog. The
 * Builder or doubleButtonFooter copies callbacks and labels into a footer, the dialog hands itself
 * in through getDialog, and getView inflates the layout and wires both buttons. Each click starts
 * a click trace, runs its callback, dismisses the stored dialog, then reports. Labels are read
 * only during getView, so changing them afterwards does not alter a view already built.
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

/**
 * 双按钮弹窗底部栏
 */
class DoubleButtonFooter : SpiderDialogIFooter, SpiderUiIDialogFooter {

    internal var onPositiveClick: (() -> Unit)? = null
    internal var onNegativeClick: (() -> Unit)? = null
    internal var okText: String? = null
    internal var cancelText: String? = null

    /**
     * Typed as DialogFragment so either dialog type can be stored; while it is null, clicks still
     * run their callbacks but dismiss nothing.
     */
    private var dialog: DialogFragment? = null

    override fun getDialog(dialog: SpiderDialog) {
        MethodTracer.i(47504)
        super<SpiderDialogIFooter>.getDialog(dialog)
        this.dialog = dialog
        MethodTracer.o(47504)
    }

    /**
     * The same footer serves a SpiderUiDialog: that dialog is kept for the clicks to dismiss.
     */
    override fun getDialog(dialog: SpiderUiDialog) {
        this.dialog = dialog
    }

    /**
     * Only forwards to the interface default; the footer keeps no reference to the content or the
     * title.
     */
    override fun getDialogContent(content: SpiderDialogIContent?) {
        MethodTracer.i(47505)
        super<SpiderDialogIFooter>.getDialogContent(content)
        MethodTracer.o(47505)
    }

    override fun getDialogTitle(title: SpiderDialogITitle?) {
        MethodTracer.i(47506)
        super<SpiderDialogIFooter>.getDialogTitle(title)
        MethodTracer.o(47506)
    }

    override fun getView(ctx: Context, parent: ViewGroup): View {
        MethodTracer.i(47503)
        // Inflated with attachToRoot false, so the caller attaches it; a null label keeps the
        // layout's own text.
        return LayoutInflater.from(ctx).inflate(R.layout.base_double_button_dialog_footer, parent, false).apply {

            findViewById<TextView>(R.id.dialog_ok).apply {
                setOnClickListener { onOkClick(it) }
                okText?.let { text = it }
            }

            findViewById<TextView>(R.id.dialog_cancel).apply {
                setOnClickListener { onCancelClick(it) }
                cancelText?.let { text = it }
            }

        }.also {
            MethodTracer.o(47503)
        }
    }

    /**
     * 点击确认按钮
     */
    private fun onOkClick(view: View) {
        MethodTracer.i(47507)
        // The callback runs before dismiss, while the dialog is still showing, and the trace is
        // reported after both.
        CobraClickReport.startTrace(view)
        onPositiveClick?.invoke()
        dialog?.dismiss()
        CobraClickReport.reportSafely(0)
        MethodTracer.o(47507)
    }

    /**
     * 点击取消按钮
     */
    private fun onCancelClick(view: View) {
        MethodTracer.i(47508)
        CobraClickReport.startTrace(view)
        onNegativeClick?.invoke()
        dialog?.dismiss()
        CobraClickReport.reportSafely(0)
        MethodTracer.o(47508)
    }


    /**
     * 对应Java的Builder模式
     */
    class Builder {
        /**
         * Every field defaults to null, which gives buttons that only dismiss and show the
         * layout's default labels.
         */
        var positiveClick: (() -> Unit)? = null
        var negativeClick: (() -> Unit)? = null
        var okText: String? = null
        var cancelText: String? = null

        /**
         * 构建[DoubleButtonFooter]
         */
        fun build(): DoubleButtonFooter {
            MethodTracer.i(47502)
            val dialog = DoubleButtonFooter()
                .also {
                    it.onPositiveClick = positiveClick
                    it.onNegativeClick = negativeClick
                    it.okText = okText
                    it.cancelText = cancelText
                }
            MethodTracer.o(47502)
            return dialog
        }

    }
}

/**
 * Dialog builder function.
 */
fun doubleButtonFooter(init: DoubleButtonFooter.Builder.() -> Unit): DoubleButtonFooter {
    // Applies the init block to a fresh Builder and then builds it, for example doubleButtonFooter
    // { okText = "OK"; positiveClick = { … } }.
    MethodTracer.i(47509)
    val buttonFooter = DoubleButtonFooter.Builder().apply(init).build()
    MethodTracer.o(47509)
    return buttonFooter
}
