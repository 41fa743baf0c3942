/*
 * Builds the bottom button row of the date picker dialog. A Builder fills one private instance
 * with button texts, styles, visibility flags and callbacks. The dialog then passes in its
 * SpiderDialog and content through getDialog and getDialogContent, and getView inflates the row
 * from those fields. Texts, styles and visibility are read only when getView runs. Each button
 * click hides the dialog and passes the content's getExtData result to that button's callback.
 */
package com.zentezo.spider.dialog.datePickerDialog.provider

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible

import com.zentezo.spider.dialog.R
import com.zentezo.spider.dialog.common.bean.SpiderDialogTextStyleBean
import com.zentezo.spider.dialog.common.bean.SpiderDialogTextStyleBeanBuilder
import com.zentezo.spider.dialog.common.contract.iContent.SpiderDialogIContent
import com.zentezo.spider.dialog.common.contract.iFooter.SpiderDialogIFooter
import com.zentezo.spider.dialog.common.ui.dialog.SpiderDialog
import com.zentezo.spider.dialog.common.util.hide
import com.zentezo.spider.dialog.common.util.setTextStyle
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil

class SpiderDialogDatePickerDialogFooter private constructor() : SpiderDialogIFooter {
    /**
     * Used only by the click listeners to hide the dialog; while it is still null, a click skips
     * hiding but still runs its callback.
     */
    private var dialog: SpiderDialog? = null
    /**
     * Supplies the value handed to both callbacks; while it is null, each callback receives null.
     */
    private var dialogContent: SpiderDialogIContent? = null

    //  弹框底部 底部取消按钮文案
    private var cancelText: CharSequence = SpiderDialogUtil.getString(R.string.spider_dialog_cancel)
    /**
     * Has no initializer because init sets it (grey, 16sp, centred); Builder.setCancelStyle may
     * replace it.
     */
    private var cancelStyle: SpiderDialogTextStyleBean

    //  弹框底部 底部确定按钮文案
    private var confirmText: CharSequence = SpiderDialogUtil.getString(R.string.spider_dialog_confirm)
    /**
     * Set in init to white, 16sp, centred; Builder.setConfirmStyle may replace it.
     */
    private var confirmStyle: SpiderDialogTextStyleBean

    //  按钮显示部分
    private var cancelVisible = true
    /**
     * Read only in getView, so a change after inflation leaves an existing view unchanged.
     */
    private var confirmVisible = true

    //  回调部分
    private var confirmCallback: ((Any?) -> Unit)? = null
    /**
     * Either callback may be null; then a click on that button only hides the dialog.
     */
    private var cancelCallback: ((Any?) -> Unit)? = null

    init {

        cancelStyle = SpiderDialogTextStyleBeanBuilder().apply {
            withColor(SpiderDialogUtil.getColor(R.color.standard_black_40))
            withSize(16f)
            withGravity(Gravity.CENTER)
        }.build()
        confirmStyle = SpiderDialogTextStyleBeanBuilder().apply {
            withColor(SpiderDialogUtil.getColor(R.color.standard_white))
            withSize(16f)
            withGravity(Gravity.CENTER)
        }.build()
    }

    override fun getDialog(dialog: SpiderDialog) {
        super.getDialog(dialog)
        this.dialog = dialog
    }

    override fun getDialogContent(content: SpiderDialogIContent?) {
        super.getDialogContent(content)
        this.dialogContent = content
    }

    override fun getView(context: Context, container: ViewGroup): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.spider_dialog_date_picker_dialog_footer, container, false)

        val tvConfirm = view.findViewById<TextView>(R.id.dialog_ok)
        tvConfirm.isVisible = confirmVisible
        tvConfirm.text = confirmText
        tvConfirm.setTextStyle(confirmStyle)
        // The dialog is hidden before the callback runs, so the callback sees the dialog already
        // hidden.
        tvConfirm.setOnClickListener {
            dialog?.hide()
            confirmCallback?.invoke(dialogContent?.getExtData())
        }
        val tvCancel = view.findViewById<TextView>(R.id.dialog_cancel)
        tvCancel.isVisible = cancelVisible
        tvCancel.text = cancelText
        tvCancel.setTextStyle(cancelStyle)
        tvCancel.setOnClickListener {
            dialog?.hide()
            cancelCallback?.invoke(dialogContent?.getExtData())
        }

        val viewLine = view.findViewById<View>(R.id.viewLine)
        // The divider appears only when both buttons are visible; for example,
        // setCancelVisible(false) also hides it. The safe calls skip the divider if the layout has
        // no view with that id.
        if (tvConfirm.isVisible && tvCancel.isVisible) {
            viewLine?.isVisible = true
        } else {
            viewLine?.isVisible = false
        }

        return view
    }

    class Builder internal constructor() {
        /**
         * Created on the first setter or build call, so one Builder yields exactly one footer
         * instance.
         */
        private val target by lazy { SpiderDialogDatePickerDialogFooter() }

        //  设置文案
        fun setCancelText(text: CharSequence) : Builder {
            target.cancelText = text
            return this
        }

        fun setConfirmText(text: CharSequence) : Builder {
            target.confirmText = text
            return this
        }

        //  样式
        fun setCancelStyle(style: SpiderDialogTextStyleBean) : Builder {
            target.cancelStyle = style
            return this
        }

        fun setConfirmStyle(style: SpiderDialogTextStyleBean) : Builder {
            target.confirmStyle = style
            return this
        }

        //  回调
        fun setConfirmCallback(callback: ((Any?) -> Unit)?) : Builder {
            target.confirmCallback = callback
            return this
        }

        fun setCancelCallback(callback: ((Any?) -> Unit)?) : Builder {
            target.cancelCallback = callback
            return this
        }

        // 设置Visible
        fun setConfirmVisible(visible: Boolean) : Builder {
            target.confirmVisible = visible
            return this
        }

        fun setCancelVisible(visible: Boolean) : Builder {
            target.cancelVisible = visible
            return this
        }

        /**
         * Returns the same instance on every call, so setters called after build change the footer
         * already handed out.
         */
        fun build() = target
    }
}
