/*
 * Supplies a three-button footer for an alert dialog, made up of confirm, cancel and neutral
 * buttons, each with its own text, style and optional click action. A builder fills the fields
 * before the dialog calls getView, which binds each button from them. The dialog handed to
 * getDialog is kept, so any button click first runs its action and then hides the dialog. Because
 * actions are optional, a button with none just hides it.
 */
package com.zentezo.spider.dialog.alertDialog.provider

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zentezo.spider.dialog.R
import com.zentezo.spider.dialog.common.bean.SpiderDialogTextStyleBeanBuilder
import com.zentezo.spider.dialog.common.contract.iContent.SpiderDialogIContent
import com.zentezo.spider.dialog.common.contract.iFooter.SpiderDialogIFooter
import com.zentezo.spider.dialog.common.contract.iTitle.SpiderDialogITitle
import com.zentezo.spider.dialog.common.ui.dialog.SpiderDialog
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil
import com.zentezo.spider.dialog.common.util.hide
import com.zentezo.spider.dialog.common.util.setTextStyle
import com.zentezo.spider.dialog.common.util.stringOf

/**
 * Only the nested Builder can create an instance, through the private constructor.
 */
internal class SpiderDialogMultiAlertDialogFooter private constructor() : SpiderDialogIFooter {
    /**
     * Null until getDialog is called; a click before then runs its action but hides nothing.
     */
    private var dialog: SpiderDialog? = null
    override fun getDialog(dialog: SpiderDialog) {
        super.getDialog(dialog)
        this.dialog = dialog
    }

    override fun getDialogTitle(title: SpiderDialogITitle?) {
        super.getDialogTitle(title)
    }

    override fun getDialogContent(content: SpiderDialogIContent?) {
        super.getDialogContent(content)
    }

    private var confirmAction: (() -> Unit)? = null
    private var confirmText: CharSequence = stringOf(R.string.spider_dialog_confirm)
    private var confirmStyle = SpiderDialogTextStyleBeanBuilder().apply {
        withColor(SpiderDialogUtil.getColor(R.color.standard_black_90))
        withSize(16f)
        withGravity(Gravity.CENTER)
    }.build()
    private var cancelAction: (() -> Unit)? = null
    private var cancelText: CharSequence = stringOf(R.string.spider_dialog_cancel)
    private var cancelStyle = SpiderDialogTextStyleBeanBuilder().apply {
        withColor(SpiderDialogUtil.getColor(R.color.standard_black_40))
        withSize(16f)
        withGravity(Gravity.CENTER)
    }.build()
    private var neutralAction: (() -> Unit)? = null
    /**
     * Defaults to the same cancel string and the same style values as the cancel button, so an
     * unset neutral button looks like the cancel button.
     */
    private var neutralText: CharSequence = stringOf(R.string.spider_dialog_cancel)
    private var neutralStyle = SpiderDialogTextStyleBeanBuilder().apply {
        withColor(SpiderDialogUtil.getColor(R.color.standard_black_40))
        withSize(16f)
        withGravity(Gravity.CENTER)
    }.build()

    override fun getView(context: Context, parent: ViewGroup): View {
        val view = LayoutInflater.from(context).inflate(
            R.layout.spider_dialog_multi_alert_dialog_content,
            parent,
            false
        )
        // Button 1 is bound to the confirm settings, button 2 to cancel and button 3 to neutral.
        view.findViewById<TextView>(R.id.dialogButton1).run {
            // Texts and styles are read once here, so builder changes made after inflation do not
            // reach the shown view.
            text = confirmText
            this.setTextStyle(confirmStyle)
            setOnClickListener {
                // The action runs before the dialog is hidden; if it throws, hide is not reached.
                confirmAction?.invoke()
                this@SpiderDialogMultiAlertDialogFooter.dialog?.hide()
            }
        }

        view.findViewById<TextView>(R.id.dialogButton2).run {
            text = cancelText
            this.setTextStyle(cancelStyle)
            setOnClickListener {
                cancelAction?.invoke()
                this@SpiderDialogMultiAlertDialogFooter.dialog?.hide()
            }
        }

        view.findViewById<TextView>(R.id.dialogButton3).run {
            text = neutralText
            this.setTextStyle(neutralStyle)
            setOnClickListener {
                neutralAction?.invoke()
                this@SpiderDialogMultiAlertDialogFooter.dialog?.hide()
            }
        }
        return view
    }

    class Builder {
        /**
         * Created lazily on the first setter or build call and then reused, so every build from
         * one Builder returns the same footer.
         */
        private val target = lazy { SpiderDialogMultiAlertDialogFooter() }
        private fun getTarget() = target.value

        fun setConfirmText(text: CharSequence) : Builder {
            getTarget().confirmText = text
            return this
        }

        /**
         * Passing null clears any earlier action, and the button then only hides the dialog.
         */
        fun setConfirmAction(action: (() -> Unit)?) : Builder {
            getTarget().confirmAction = action
            return this
        }

        fun setCancelText(text: CharSequence) : Builder {
            getTarget().cancelText = text
            return this
        }

        fun setCancelAction(action: (() -> Unit)?) : Builder {
            getTarget().cancelAction = action
            return this
        }

        fun setNeutralText(text: CharSequence) : Builder {
            getTarget().neutralText = text
            return this
        }

        fun setNeutralAction(action: (() -> Unit)?) : Builder {
            getTarget().neutralAction = action
            return this
        }

        fun build(): SpiderDialogMultiAlertDialogFooter {
            return getTarget()
        }
    }
}
