/*
 * Provides a two-button footer for a SpiderDialog. The builder collects the button texts and
 * callbacks, and build copies them into a new footer. The dialog then hands itself in through
 * getDialog, and getView inflates the layout and wires both buttons. A tap runs that button's
 * callback, if any, then hides the dialog; the hide happens only if getDialog was called before
 * the tap.
 */
package com.zentezo.hy.common.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zentezo.spider.dialog.common.contract.iContent.SpiderDialogIContent
import com.zentezo.spider.dialog.common.contract.iFooter.SpiderDialogIFooter
import com.zentezo.spider.dialog.common.contract.iTitle.SpiderDialogITitle
import com.zentezo.spider.dialog.common.ui.dialog.SpiderDialog
import com.zentezo.spider.dialog.common.util.hide
import com.dorvinia.cylavik.commonbusiness.R

class UnevenDoubleButtonDialogFooter : SpiderDialogIFooter {
    class UnevenDoubleButtonDialogFooterBuilder {
        /**
         * Takes a snapshot of the builder, so later changes to the builder do not affect a footer
         * that is already built.
         */
        fun build(): UnevenDoubleButtonDialogFooter = UnevenDoubleButtonDialogFooter().also {
            it.okAction = okAction
            it.cancelAction = cancelAction
            it.okText = okText
            it.cancelText = cancelText
        }

        /**
         * Null means a tap on OK only hides the dialog.
         */
        var okAction: (() -> Unit)? = null

        var cancelAction: (() -> Unit)? = null

        var okText: String = ""

        var cancelText: String = ""
    }

    /**
     * Kept from getDialog so the click handlers can hide it; while it is null, hide is skipped and
     * the dialog stays open.
     */
    private var dialog: SpiderDialog? = null
    private var okAction: (() -> Unit)? = null
    private var cancelAction: (() -> Unit)? = null

    private var okText: String = ""

    private var cancelText: String = ""




    override fun getDialog(dialog: SpiderDialog) {
        super.getDialog(dialog)

        this.dialog = dialog




    }

    override fun getDialogContent(content: SpiderDialogIContent?) {
        super.getDialogContent(content)
    }

    override fun getDialogTitle(title: SpiderDialogITitle?) {
        super.getDialogTitle(title)
    }

    private fun onOkClick(view: View) {
        // The callback runs before hide, so it is invoked while the dialog has not yet been
        // hidden.
        okAction?.invoke()
        dialog?.hide()
    }

    private fun onCancelClick(view: View) {
        cancelAction?.invoke()
        dialog?.hide()
    }

    override fun getView(ctx: Context, parent: ViewGroup): View {
        val root = LayoutInflater.from(ctx)
            .inflate(R.layout.common_double_button_dialog_footer_uneven, parent, false)

        root.findViewById<TextView>(R.id.dialog_ok).apply {
            setOnClickListener {
                onOkClick(it)
            }
            // An empty okText, the default, leaves the button with no label.
            this.text = okText
        }

        root.findViewById<TextView>(R.id.dialog_cancel).apply {
            setOnClickListener {
                onCancelClick(it)
            }
            this.text = cancelText
        }



        return root
    }
}
