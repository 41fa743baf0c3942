/*
 * Supplies the message body of a SpiderDialog. build() copies the Builder's text into a new
 * instance, and getView inflates the layout and applies that text and bottomMargin to the message
 * TextView. Both values are read only when getView runs, so later changes do not reach a view that
 * already exists. The other overrides only forward to the interface defaults inside MethodTracer
 * i/o pairs.
 */
package com.zentezo.hy.common.ui.widget

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.spider.dialog.common.bean.SpiderDialogExtData
import com.zentezo.spider.dialog.common.contract.iContent.SpiderDialogIContent
import com.zentezo.spider.dialog.common.contract.iFooter.SpiderDialogIFooter
import com.zentezo.spider.dialog.common.contract.iTitle.SpiderDialogITitle
import com.zentezo.spider.dialog.common.ui.dialog.SpiderDialog
import com.dorvinia.cylavik.commonbusiness.R

class ConfirmDialogContent : SpiderDialogIContent {
    private var text: CharSequence? = null
    /**
     * Margin in pixels below the message. Builder leaves it at 0, so set it on the built object
     * before getView runs.
     */
    var bottomMargin = 0

    override fun getView(ctx: Context, parent: ViewGroup): View {
        MethodTracer.i(43729)
        val view = LayoutInflater.from(ctx).inflate(R.layout.common_confirm_dialog_content, parent, false)
        view.findViewById<TextView>(R.id.dialog_message).apply {
            // Makes ClickableSpans inside the text respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
            // Inside apply, the bare name text means the TextView's own property, so the label is
            // needed to read this object's field.
            text = this@ConfirmDialogContent.text
            textSize = 14f

            (this.layoutParams as LinearLayout.LayoutParams).apply {
                bottomMargin = this@ConfirmDialogContent.bottomMargin
            }.let {
                this.layoutParams = it
            }
        }
        MethodTracer.o(43729)
        return view
    }

    class Builder {
        var text: CharSequence? = null
        fun build(): ConfirmDialogContent = ConfirmDialogContent().also {
            MethodTracer.i(43728)
            it.text = text
            MethodTracer.o(43728)
        }
    }

    override fun getExtData(): SpiderDialogExtData {
        MethodTracer.i(43733)
        val result = super.getExtData()
        MethodTracer.o(43733)
        return result
    }

    override fun getDialog(dialog: SpiderDialog) {
        MethodTracer.i(43730)
        super.getDialog(dialog)
        MethodTracer.o(43730)
    }

    override fun getDialogFooter(footer: SpiderDialogIFooter?) {
        MethodTracer.i(43731)
        super.getDialogFooter(footer)
        MethodTracer.o(43731)
    }

    override fun getDialogTitle(title: SpiderDialogITitle?) {
        MethodTracer.i(43732)
        super.getDialogTitle(title)
        MethodTracer.o(43732)
    }
}
