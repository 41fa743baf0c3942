/*
 * Builds a loading dialog in code: a rounded translucent box with a spinner and an optional
 * message line. The Builder holds the settings, and create reads them all at once into a new
 * dialog.
 */
package com.zentezo.component.cashier.page.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.zentezo.component.cashier.utils.DensityUtils

/**
 * 收银台默认的 loading 弹窗：一个转圈进度和可选的提示文字。
 */
class MMLoading(context: Context) : Dialog(context) {

    class Builder(private val context: Context) {
        private var message: String = ""
        private var isShowMessage: Boolean = true
        /**
         * By default neither the back key nor a tap outside closes the dialog; each must be set
         * true to allow it.
         */
        private var isCancelable: Boolean = false
        private var isCancelOutside: Boolean = false

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        /**
         * The last call wins, so a later false hides a message set before it.
         */
        fun setShowMessage(isShowMessage: Boolean): Builder {
            this.isShowMessage = isShowMessage
            return this
        }

        fun setCancelable(isCancelable: Boolean): Builder {
            this.isCancelable = isCancelable
            return this
        }

        fun setCancelOutside(isCancelOutside: Boolean): Builder {
            this.isCancelOutside = isCancelOutside
            return this
        }

        /**
         * Builds the dialog without showing it.
         */
        fun create(): MMLoading {
            // 20 dp of padding, turned into pixels for this screen's density.
            val padding = DensityUtils.dip2px(context, 20f)
            val content = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                setPadding(padding, padding, padding, padding)
                background = GradientDrawable().apply {
                    // Translucent black box with 8 dp rounded corners behind the spinner and the
                    // text.
                    setColor(Color.parseColor("#CC000000"))
                    cornerRadius = DensityUtils.dip2px(context, 8f).toFloat()
                }
            }
            content.addView(ProgressBar(context))
            val messageView = TextView(context).apply {
                text = message
                setTextColor(Color.WHITE)
                textSize = 14f
                setPadding(0, DensityUtils.dip2px(context, 10f), 0, 0)
                // GONE rather than INVISIBLE, so a hidden message takes no room and the box
                // shrinks to the spinner.
                visibility = if (isShowMessage) View.VISIBLE else View.GONE
            }
            content.addView(messageView)
            // Each call makes a new dialog from the current settings; later builder calls do not
            // change a dialog already created.
            return MMLoading(context).apply {
                setContentView(content)
                setCancelable(isCancelable)
                setCanceledOnTouchOutside(isCancelOutside)
                // Transparent window background, so only the rounded box shows and not the
                // dialog's default frame.
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }
}
