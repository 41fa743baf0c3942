/*
 * Supplies the footer of the action-sheet dialog: a single cancel text view whose text,
 * visibility, style and click callback come from a Builder that fills one lazily created instance.
 * getDialog stores the host dialog. The click handler reads that field only when tapped, not when
 * the view is built, and asks the dialog to dismiss before running cancelListener.
 */
package com.zentezo.spider.dialog.actionSheetDialog.provider

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.spider.dialog.R
import com.zentezo.spider.dialog.common.bean.SpiderDialogTextStyleBean
import com.zentezo.spider.dialog.common.bean.SpiderDialogTextStyleBeanBuilder
import com.zentezo.spider.dialog.common.contract.iFooter.SpiderDialogIFooter
import com.zentezo.spider.dialog.common.ui.dialog.SpiderDialog
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil
import com.zentezo.spider.dialog.common.util.setTextStyle

class SpiderDialogActionSheetFooter private constructor() : SpiderDialogIFooter {

    /**
     * When false the cancel view is set GONE, but its text, style and click handler are still
     * applied.
     */
    private var cancelVisible = true

    /*
     取消按钮的文字，不传使用默认文字
     */
    private var cancelText: CharSequence? = SpiderDialogUtil.getString(R.string.spider_dialog_cancel)

    /*
     取消按钮的点击事件，这里是cancel本身的响应事件
     */
    private var cancelListener: (() -> Unit)? = null

    /*
     取消按钮的文字样式，不传使用默认样式
     */
    private var textStyle: SpiderDialogTextStyleBean? =
        SpiderDialogTextStyleBeanBuilder().apply {
            withColor(SpiderDialogUtil.getColor(R.color.standard_black_40))
            withSize(16F)
            withGravity(Gravity.CENTER)
        }.build()

    private var dialog: SpiderDialog? = null

    override fun getDialog(dialog: SpiderDialog) {
        super.getDialog(dialog)
        this.dialog = dialog
    }

    /*
    创建底部区域，放置文字用
     */
    override fun getView(context: Context, parentView: ViewGroup) =
        LayoutInflater.from(context).inflate(
            R.layout.spider_dialog_bottom_base_foot_view,
            parentView,
            false
        ).also {
            //设置取消按钮的样式与点击事件
            val tvCancel = it.findViewById<TextView>(R.id.tv_bottom_cancel)
            // A null text leaves whatever text the layout already has, rather than clearing it.
            this.cancelText?.let { cancelText ->
                tvCancel.text = cancelText
            }
            tvCancel.visibility = if (!this.cancelVisible) {
                View.GONE
            } else {
                View.VISIBLE
            }
            // textStyle may be null, in which case null is passed to setTextStyle as is.
            tvCancel.setTextStyle(textStyle)
            // The cast requires the cancel view's parent in the layout to be a ConstraintLayout;
            // otherwise it throws ClassCastException.
            var layoutParams = tvCancel.layoutParams as ConstraintLayout.LayoutParams
            tvCancel.layoutParams = layoutParams
            tvCancel.setOnClickListener {
                // The dialog is asked to dismiss first, then the cancel callback runs. If no
                // dialog was stored, only the callback runs.
                dialog?.dismiss()
                this.cancelListener?.invoke()
            }
        }

    class Builder {
        /**
         * Created on first use. All setters and build share it, so repeated build calls return one
         * instance.
         */
        private val target: SpiderDialogActionSheetFooter by lazy { SpiderDialogActionSheetFooter() }

        fun setCancelVisible(visible:Boolean) : Builder {
            target.cancelVisible = visible
            return this
        }

        /*
         取消按钮的文字，不传使用默认文字
         */
        fun setCancelText(cancelText: CharSequence?) : Builder {
            // Passing null here does not restore the default string. getView then keeps the
            // layout's own text.
            target.cancelText = cancelText
            return this
        }

        /*
         取消按钮的点击事件，这里是cancel本身的响应事件
         */
        fun setCancelListener(cancelListener: (() -> Unit)?) : Builder {
            target.cancelListener = cancelListener
            return this
        }

        /*
         取消按钮的文字样式，不传使用默认样式
         */
        fun setTextStyle(textStyle: SpiderDialogTextStyleBean?) : Builder {
            target.textStyle = textStyle
            return this
        }

        fun build(): SpiderDialogActionSheetFooter = target
    }
}
