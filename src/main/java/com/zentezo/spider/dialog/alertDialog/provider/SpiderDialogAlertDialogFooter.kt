/*
 * Builds the two-button footer of an alert dialog. A Builder fills the private settings of a
 * single footer instance, and the host passes in its dialog and content through getDialog and
 * getDialogContent before getView inflates the layout. getView copies the stored text, style and
 * visibility onto the confirm and cancel TextViews and wires their click handlers. Confirm does
 * nothing but show a toast while the content reports an input field with no text; otherwise it
 * hides the dialog and hands the content's extra data to onConfirm. The divider between the
 * buttons shows only when both buttons are visible.
 */
package com.zentezo.spider.dialog.alertDialog.provider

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
import com.zentezo.spider.dialog.common.ui.dialog.SpiderDialog
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil
import com.zentezo.spider.dialog.common.util.hide
import com.zentezo.spider.dialog.common.util.setTextStyle
import com.zentezo.spider.dialog.common.util.stringOf

/**
 * 标准alert dialog示例
 */
class SpiderDialogAlertDialogFooter private constructor() : SpiderDialogIFooter {

    /**
     * dialog 本身
     */
    private var hostDialog: SpiderDialog? = null

    /**
     * dialog content
     */
    private var hostContent: SpiderDialogIContent? = null

    /**
     * 是否显示确定按钮
     */
    private var confirmVisible: Boolean = true

    /**
     * 确定按钮的文字
     */
    private var confirmText: CharSequence = stringOf(R.string.spider_dialog_confirm)

    /**
     * 确定按钮的文字样式
     */
    private var confirmStyle: SpiderDialogTextStyleBean = SpiderDialogTextStyleBeanBuilder()
        .withColor(SpiderDialogUtil.getColor(R.color.standard_black_90))
        .withSize(16.0f)
        .withGravity(Gravity.CENTER)
        .build()

    /**
     * 确定点击事件
     */
    private var onConfirm: ((extData: SpiderDialogExtData?) -> Unit)? = null

    /**
     * 是否显示取消按钮
     */
    private var cancelVisible: Boolean = true

    /**
     * 取消的文文字
     */
    private var cancelText: CharSequence = stringOf(R.string.spider_dialog_cancel)

    /**
     * 取消的文文字样式
     */
    private var cancelStyle: SpiderDialogTextStyleBean = SpiderDialogTextStyleBeanBuilder()
        .withColor(SpiderDialogUtil.getColor(R.color.standard_black_40))
        .withSize(16.0f)
        .withGravity(Gravity.CENTER)
        .build()

    /**
     * 取消点击事件
     */
    private var onCancel: (() -> Unit)? = null

    /**
     * Optional typeface; getView applies it to the confirm button only, so the cancel button keeps
     * whatever its text style gives it.
     */
    private var typeface: Typeface? = null

    /**
     * Keeps the dialog so both click handlers can hide it; until this is called hostDialog stays
     * null and the clicks skip the hide step.
     */
    override fun getDialog(dialog: SpiderDialog) {
        super.getDialog(dialog)
        hostDialog = dialog
    }

    /**
     * Keeps the content so confirm can read its extra data; with a null content no input check
     * runs and onConfirm receives null.
     */
    override fun getDialogContent(content: SpiderDialogIContent?) {
        super.getDialogContent(content)
        hostContent = content
    }

    override fun getView(context: Context, group: ViewGroup): View {

        // attachToRoot is false, so the group only supplies layout params and the caller must add
        // the returned view itself.
        val view = LayoutInflater.from(context).inflate(
            R.layout.spider_dialog_alert_footer,
            group,
            false
        )

        val dialogOk = view.findViewById<TextView>(R.id.dialog_ok)
        val viewLine = view.findViewById<View>(R.id.viewLine)
        val dialogCancel = view.findViewById<TextView>(R.id.dialog_cancel)

        //确定按钮
        dialogOk.visibility = if (confirmVisible) View.VISIBLE else View.GONE
        dialogOk.text = confirmText
        dialogOk.setTextStyle(confirmStyle)
        dialogOk.setOnClickListener {

            //如果显示输入框，则需要校验是否有输入内容
            if (hostContent?.getExtData()?.showInputEt == true && hostContent?.getExtData()?.content.isNullOrEmpty()) {
                Toast.makeText(
                    dialogOk.context,
                    SpiderDialogUtil.getString(R.string.spider_dialog_input_content_please),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }

            // The dialog is hidden before onConfirm runs, while the cancel handler below runs
            // onCancel first and hides afterwards.
            hostDialog?.hide()
            onConfirm?.invoke(hostContent?.getExtData())
        }

        //对确定按钮设置字体
        typeface?.let {
            // Set after setTextStyle, so this is the last assignment to the confirm button's
            // typeface.
            dialogOk.typeface = it
        }

        //取消按钮
        dialogCancel.visibility = if (cancelVisible) View.VISIBLE else View.GONE
        dialogCancel.text = cancelText
        dialogCancel.setTextStyle(cancelStyle)
        dialogCancel.setOnClickListener {
            onCancel?.invoke()
            hostDialog?.hide()
        }

        //根据确定和取消是否都显示或者隐藏确定来决定line是否显示
        if (dialogOk.visibility == View.VISIBLE) {
            if (dialogCancel.visibility == View.VISIBLE) {
                viewLine.visibility = View.VISIBLE
            } else {
                viewLine.visibility = View.GONE
            }
        } else {
            viewLine.visibility = View.GONE
        }

        return view
    }

    /**
     * Each Builder owns one lazily created footer, so build() returns the same instance on every
     * call and setters used after build() still change it; any setting left unset keeps its field
     * default.
     */
    class Builder {
        private val target by lazy {
            SpiderDialogAlertDialogFooter()
        }

        fun build(): SpiderDialogAlertDialogFooter = target

        fun setConfirmVisible(visible: Boolean) : Builder {
            target.confirmVisible = visible
            return this
        }

        fun setConfirmText(text: CharSequence) : Builder {
            target.confirmText = text
            return this
        }

        fun setConfirmStyle(style: SpiderDialogTextStyleBean) : Builder {
            target.confirmStyle = style
            return this
        }

        /**
         * The callback receives the content's extra data at click time, which is null when no
         * content was supplied.
         */
        fun setOnConfirm(onConfirm: ((data: SpiderDialogExtData?) -> Unit)) : Builder {
            target.onConfirm = onConfirm
            return this
        }

        fun setCancelVisible(visible: Boolean) : Builder {
            target.cancelVisible = visible
            return this
        }

        fun setCancelText(text: CharSequence) : Builder {
            target.cancelText = text
            return this
        }

        fun setOnCancel(onCancel: (() -> Unit)) : Builder {
            target.onCancel = onCancel
            return this
        }

        fun setTypeface(typeface: Typeface) : Builder {
            target.typeface = typeface
            return this
        }

    }
}
