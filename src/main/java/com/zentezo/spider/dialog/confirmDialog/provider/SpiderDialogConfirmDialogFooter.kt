/*
 * Builds the footer row of a confirm dialog with a confirm button, a cancel button and a divider
 * between them. A Builder fills in the texts, callbacks and visibility flags. The dialog passes
 * itself and its content in through getDialog and getDialogContent. getView then inflates the
 * layout and wires the click handlers. Those handlers read the stored dialog and content only when
 * tapped, so the references can arrive after getView as long as they come before a click.
 */
package com.zentezo.spider.dialog.confirmDialog.provider

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.zentezo.spider.dialog.R
import com.zentezo.spider.dialog.common.bean.SpiderDialogExtData
import com.zentezo.spider.dialog.common.bean.SpiderDialogTextStyleBean
import com.zentezo.spider.dialog.common.bean.SpiderDialogTextStyleBeanBuilder
import com.zentezo.spider.dialog.common.contract.iContent.SpiderDialogIContent
import com.zentezo.spider.dialog.common.contract.iFooter.SpiderDialogIFooter
import com.zentezo.spider.dialog.common.contract.iTitle.SpiderDialogITitle
import com.zentezo.spider.dialog.common.ui.dialog.SpiderDialog
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil
import com.zentezo.spider.dialog.common.util.dp
import com.zentezo.spider.dialog.common.util.hide
import com.zentezo.spider.dialog.common.util.setTextStyle

class SpiderDialogConfirmDialogFooter private constructor():
    SpiderDialogIFooter {

    /**
     * When non-null, applied only to the confirm button in getView; the cancel button keeps
     * whatever face its style gives it.
     */
    private var typeface: Typeface? = null

    private var showConfirm: Boolean = true
    private var confirmText: CharSequence =
        SpiderDialogUtil.getString(R.string.spider_dialog_confirm)
    private var confirmStyle: SpiderDialogTextStyleBean = SpiderDialogTextStyleBeanBuilder()
        .withColor(SpiderDialogUtil.getColor(R.color.standard_white))
        .withSize(16f)
        .withGravity(Gravity.CENTER)
        .build()
    /**
     * Receives the content's ext data at click time, which is null if no content was handed in or
     * it has none.
     */
    private var confirmCallback: ((data: SpiderDialogExtData?) -> Unit)? = null


    private var showCancel: Boolean = true
    private var cancelText: CharSequence =
        SpiderDialogUtil.getString(R.string.spider_dialog_cancel)
    private var cancelStyle: SpiderDialogTextStyleBean = SpiderDialogTextStyleBeanBuilder()
        .withColor(SpiderDialogUtil.getColor(R.color.standard_black_30))
        .withSize(16f)
        .withGravity(Gravity.CENTER)
        .build()
    /**
     * Invoked with no arguments after the dialog is hidden.
     */
    private var cancelCallback: (() -> Unit)? = null

    private var dialog: SpiderDialog? = null
    private var dialogContent: SpiderDialogIContent? = null

    class Builder {
        /**
         * Created on first access and returned by every build call, so repeated builds share one
         * footer and setters called after build still change it.
         */
        private val target: SpiderDialogConfirmDialogFooter by lazy {
            SpiderDialogConfirmDialogFooter()
        }

        fun build(): SpiderDialogConfirmDialogFooter = target

        /**
         * Setters return the builder, so calls can be chained.
         */
        fun setConfirmText(text: CharSequence) = apply { target.let { it.confirmText = text } }
        fun setConfirmCallback(callback: ((SpiderDialogExtData?) -> Unit)?) =
            apply { target.let { it.confirmCallback = callback } }

        fun setCancelText(text: CharSequence) = apply { target.let { it.cancelText = text } }
        fun setCancelCallback(callback: (() -> Unit)?) =
            apply { target.let { it.cancelCallback = callback } }

        fun setShowConfirm(confirm: Boolean) = apply { target.let { it.showConfirm = confirm } }
        fun setShowCancel(cancel: Boolean) = apply { target.let { it.showCancel = cancel } }
    }

    /**
     * Kept so both click handlers can hide the dialog; if it never arrives, the null-safe hide is
     * skipped and only the callback runs.
     */
    override fun getDialog(dialog: SpiderDialog) {
        super.getDialog(dialog)
        this.dialog = dialog
    }

    /**
     * Its ext data is read again on every confirm click, so changes made while the dialog is open
     * are seen.
     */
    override fun getDialogContent(content: SpiderDialogIContent?) {
        super.getDialogContent(content)
        this.dialogContent = content
    }

    override fun getDialogTitle(title: SpiderDialogITitle?) {
        super.getDialogTitle(title)
    }

    /**
     * Inflates a new view on each call, applying the current field values, so builder changes made
     * after this call do not reach an already created view.
     */
    override fun getView(context: Context, parent: ViewGroup): View {
        var lp1: ViewGroup.MarginLayoutParams? = null
        var lp2: ViewGroup.MarginLayoutParams? = null
        val view = LayoutInflater.from(context)
            .inflate(
                R.layout.spider_dialog_confirm_dialog_footer,
                parent,
                false
            )
        // 确定按钮
        val viewConfirm = view.findViewById<TextView>(R.id.dialog_ok).apply {
            visibility = if (showConfirm) View.VISIBLE else View.GONE
            text = confirmText
            setTextStyle(confirmStyle)
            setOnClickListener {
                // With an input field shown and an empty or null content, confirm is refused: a
                // toast appears, the dialog stays open and the callback is not called.
                if (dialogContent?.getExtData()?.showInputEt == true && dialogContent?.getExtData()?.content.isNullOrEmpty()) {
                    Toast.makeText(this.context,SpiderDialogUtil.getString(R.string.spider_dialog_input_content_please),Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // The dialog is hidden before the callback runs, so the callback sees it already
                // dismissed.
                dialog?.hide()
                confirmCallback?.invoke(dialogContent?.getExtData())
            }
            this@SpiderDialogConfirmDialogFooter.typeface?.let { setTypeface(it) }
        }
        // 取消按钮
        val viewCancel = view.findViewById<TextView>(R.id.dialog_cancel).apply {
            if (showCancel) {
                // 两个按钮
                visibility = View.VISIBLE
                // The confirm button's params are changed in place; a cast failure yields null and
                // leaves the margins untouched.
                lp1 = viewConfirm.layoutParams as? ViewGroup.MarginLayoutParams
                lp1?.run {
                    leftMargin = 0
                    rightMargin = 0
                }
            } else {
                // 一个按钮
                visibility = View.GONE
                lp2= viewConfirm.layoutParams as? ViewGroup.MarginLayoutParams
                lp2?.run {
                    // With no cancel button the confirm button stands alone, inset by 15dp on each
                    // side instead of 0.
                    leftMargin = 15.dp()
                    rightMargin = 15.dp()
                }

            }

            text = cancelText
            setTextStyle(cancelStyle)
            setOnClickListener {
                dialog?.hide()
                cancelCallback?.invoke()
            }
        }
        // 分割线控制
        view.findViewById<View>(R.id.viewLine).apply {
            // Read after both buttons are configured, so the divider is visible only when both
            // buttons are visible, e.g. hidden when showCancel is false.
            this?.visibility = if (viewConfirm.visibility == View.VISIBLE && viewCancel.visibility == View.VISIBLE) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        return view
    }
}
