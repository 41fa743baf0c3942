/*
 * Footer for SpiderDialog with a confirm button, a cancel button and an optional divider between
 * them; subclasses supply the layout and the concrete footer. Defaults for texts and styles are
 * set when the footer is constructed, and a Builder then changes those private fields on one
 * lazily created instance. The dialog passes itself in through getDialog, and getView inflates the
 * layout and reads the current fields to set each button's visibility, text, style and click
 * handler. Because values are read at inflate time, builder settings must be made before getView
 * runs; a click dismisses the stored dialog and then calls the matching callback.
 */
package com.zentezo.spider.dialog.confirmDialog.provider

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.zentezo.spider.dialog.R
import com.zentezo.spider.dialog.common.bean.SpiderDialogTextStyleBean
import com.zentezo.spider.dialog.common.bean.SpiderDialogTextStyleBeanBuilder
import com.zentezo.spider.dialog.common.contract.iContent.SpiderDialogIContent
import com.zentezo.spider.dialog.common.contract.iFooter.SpiderDialogIFooter
import com.zentezo.spider.dialog.common.contract.iTitle.SpiderDialogITitle
import com.zentezo.spider.dialog.common.ui.dialog.SpiderDialog
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil
import com.zentezo.spider.dialog.common.util.hide
import com.zentezo.spider.dialog.common.util.setTextStyle

/**
 * 确认和取消的底部
 */
abstract class SpiderDialogBaseGradientConfirmDialogFooter : SpiderDialogIFooter {

    /**
     * Stays null until getDialog is called; while null, a click only runs its callback.
     */
    private var dialog: SpiderDialog? = null
    private var showConfirm: Boolean = true
    private var showCancel: Boolean = true
    private var confirmCallback: ((TextView) -> Unit)? = null
    private var cancelCallback: ((TextView) -> Unit)? = null
    /**
     * Declared lateinit but always assigned in init, so it is set before any getter or Builder can
     * read it.
     */
    private lateinit var confirmText: CharSequence
    private lateinit var cancelText: CharSequence
    private lateinit var confirmStyle: SpiderDialogTextStyleBean
    private lateinit var cancelStyle: SpiderDialogTextStyleBean


    /**
     * Runs in the constructor, so building a footer needs SpiderDialogUtil's application to be
     * available.
     */
    init {
        this.confirmText = SpiderDialogUtil.getString(R.string.spider_dialog_confirm)
        this.cancelText = SpiderDialogUtil.getString(R.string.spider_dialog_cancel)
        // Confirm defaults are white 16-size centered text; cancel defaults are standard_black_30
        // 14-size centered text.
        val confirmStyleBuilder: SpiderDialogTextStyleBeanBuilder =
            SpiderDialogTextStyleBeanBuilder()
        confirmStyleBuilder.apply {
            this.withColor(
                SpiderDialogUtil.getColor(
                    R.color.standard_white
                )
            )
            this.withSize(16F)
            this.withGravity(Gravity.CENTER)
        }
        this.confirmStyle = confirmStyleBuilder.build()
        // This local builder shadows the cancelStyle property, which is why the property is
        // written through this.
        val cancelStyle: SpiderDialogTextStyleBeanBuilder =
            SpiderDialogTextStyleBeanBuilder()
        cancelStyle.apply {
            this.withColor(
                SpiderDialogUtil.getColor(
                    R.color.standard_black_30
                )
            )
            this.withSize(14F)
            this.withGravity(Gravity.CENTER)
        }
        this.cancelStyle = cancelStyle.build()
    }

    /**
     * Keeps the dialog for the click listeners to dismiss.
     */
    override fun getDialog(dialog: SpiderDialog) {
        super.getDialog(dialog)
        this.dialog = dialog
    }

    /**
     * The layout must contain TextViews with ids dialog_ok and dialog_cancel; viewLine may be
     * absent. Builder changes made after this call do not reach an already inflated view.
     */
    override fun getView(context: Context, group: ViewGroup): View {
        val view = LayoutInflater.from(context)
            .inflate(getLayoutId(), group, false)
        val viewConfirm = view.findViewById<TextView>(R.id.dialog_ok)
        viewConfirm.apply {
            this.visibility = if (showConfirm) View.VISIBLE else View.GONE
            this.text = confirmText
            this.setTextStyle(confirmStyle)
            // Dismisses first, then hands the clicked TextView to the confirm callback.
            this.setOnClickListener {
                dialog?.hide()
                confirmCallback?.invoke(this)
            }
        }
        val viewCancel = view.findViewById<TextView>(R.id.dialog_cancel)
        viewCancel.apply {
            this.visibility = if (showCancel) View.VISIBLE else View.GONE
            this.text = cancelText
            this.setTextStyle(cancelStyle)
            this.setOnClickListener {
                dialog?.hide()
                cancelCallback?.invoke(this)
            }
        }
        // Looked up as nullable so layouts without a divider still work.
        val line = view.findViewById<View?>(R.id.viewLine)
        // With confirm shown and cancel hidden the divider is GONE; it is shown only when both
        // buttons are visible.
        if (viewConfirm.visibility == View.VISIBLE && viewCancel.visibility == View.VISIBLE) {//都显示的话显示中间分割线
            line?.visibility = View.VISIBLE
        } else {
            line?.visibility = View.GONE
        }
        return view
    }

    /**
     * Layout inflated by getView; it must hold the button ids used there.
     */
    abstract fun getLayoutId(): Int

    override fun getDialogTitle(title: SpiderDialogITitle?) {
        super.getDialogTitle(title)
    }

    override fun getDialogContent(content: SpiderDialogIContent?) {
        super.getDialogContent(content)

    }

    @Suppress("PropertyName")
    abstract class Builder {
        /**
         * Created once on first access through createFooter, so every setter and every build call
         * act on the same footer instance.
         */
        val target: SpiderDialogBaseGradientConfirmDialogFooter by lazy {
            createFooter()
        }

        abstract fun createFooter(): SpiderDialogBaseGradientConfirmDialogFooter

        /**
         * Returns the shared instance without copying, so setters called after build still change
         * the returned footer.
         */
        fun build(): SpiderDialogBaseGradientConfirmDialogFooter = target

        /**
         * 设置确认文字
         *
         * @param confirmText
         */
        fun setConfirmText(confirmText: CharSequence) : Builder {
            // The nested Builder can write the footer's private fields directly.
            target.confirmText = confirmText
            return this
        }

        /**
         * 设置取消文字
         *
         * @param cancelText
         */
        fun setCancelText(cancelText: CharSequence) : Builder {
            target.cancelText = cancelText
            return this
        }

        /**
         * 设置取消回调
         *
         * @param callback
         */
        fun setCancelCallback(callback: ((TextView) -> Unit)?) : Builder {
            // Passing null removes the callback, so a cancel click only dismisses the dialog.
            target.cancelCallback = callback
            return this
        }

        /**
         * 设置确认回调
         *
         * @param callback
         */
        fun setConfirmCallback(callback: ((TextView) -> Unit)?) : Builder {
            target.confirmCallback = callback
            return this
        }

        /**
         * 设置是否显示确认
         *
         * @param show
         */
        fun setConfirmVisible(show: Boolean) : Builder {
            // Hiding either button also hides the divider when getView runs.
            target.showConfirm = show
            return this
        }

        /**
         * 设置是否显示取消
         *
         * @param show
         */
        fun setCancelVisible(show: Boolean) : Builder {
            target.showCancel = show
            return this
        }
    }
}
