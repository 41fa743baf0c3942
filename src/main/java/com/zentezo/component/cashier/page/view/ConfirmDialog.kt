/*
 * Builds a confirmation AlertDialog from the cashier_alert_dialog layout but does not show it, so
 * the caller must call show. Empty strings switch parts off: the title, the description, or the
 * cancel button together with its divider. The confirm button is always present. Button clicks run
 * the given callbacks without dismissing the dialog, so a callback that should close it must do so
 * itself. cancelCallback runs only when the dialog is cancelled.
 */
package com.zentezo.component.cashier.page.view

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.zentezo.component.cashier.R
import com.zentezo.component.cashier.utils.DensityUtils
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

internal object ConfirmDialog {

    fun build(
        context: Context,
        text: String,
        desc: String,
        positiveBtnText: String,
        negativeBtnText: String,
        touchOutside: Boolean,
        positiveCallback: () -> Unit,
        negativeCallback: () -> Unit,
        cancelCallback: () -> Unit
    ): AlertDialog {
        MethodTracer.i(92072)
        val view = View.inflate(context, R.layout.cashier_alert_dialog, null)
        val tvDialogTitle: TextView = view.findViewById(R.id.tv_alert_title)
        val tvDialogContent: TextView = view.findViewById(R.id.tv_alert_content)
        val btnDialogCancel: Button = view.findViewById(R.id.btn_alert_cancel)
        val btnDialogOk: Button = view.findViewById(R.id.btn_alert_ok)
        val vDialogLine: View = view.findViewById(R.id.v_alert_line)
        if (text.isEmpty()) {
            tvDialogTitle.visibility = View.GONE
        } else {
            tvDialogTitle.text = text
        }
        // With no description, the content view is hidden and the title's bottom margin becomes
        // 28dp, converted to pixels for this screen.
        if (desc.isEmpty()) {
            tvDialogContent.visibility = View.GONE
            val tvDialogTitleLayoutParams = tvDialogTitle.layoutParams
            (tvDialogTitleLayoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                bottomMargin = DensityUtils.dip2px(context, 28f)
            }
            // Assigning layoutParams back makes the view apply the changed margin, because editing
            // the object in place does not request a new layout.
            tvDialogTitle.layoutParams = tvDialogTitleLayoutParams
        } else {
            tvDialogContent.text = desc
        }
        // Without negative text, the cancel button gets no click listener, so negativeCallback is
        // never called.
        if (negativeBtnText.isEmpty()) {
            btnDialogCancel.visibility = View.GONE
            vDialogLine.visibility = View.GONE
        } else {
            btnDialogCancel.text = negativeBtnText
            btnDialogCancel.setOnClickListener { clickedView ->
                MethodTracer.i(92069)
                CobraClickReport.startTrace(clickedView)
                negativeCallback.invoke()
                CobraClickReport.reportSafely(0)
                MethodTracer.o(92069)
            }
        }
        btnDialogOk.text = positiveBtnText
        btnDialogOk.setOnClickListener { clickedView ->
            MethodTracer.i(92070)
            CobraClickReport.startTrace(clickedView)
            positiveCallback.invoke()
            CobraClickReport.reportSafely(0)
            MethodTracer.o(92070)
        }

        val alertDialog = AlertDialog.Builder(context).create()
        // touchOutside sets both flags. When it is false, neither a tap outside nor the back key
        // cancels the dialog, and cancelCallback runs only on an explicit cancel call.
        alertDialog.setCanceledOnTouchOutside(touchOutside)
        alertDialog.setCancelable(touchOutside)
        alertDialog.setView(view)
        alertDialog.setOnCancelListener {
            MethodTracer.i(92071)
            cancelCallback.invoke()
            MethodTracer.o(92071)
        }
        // A transparent window background leaves only the inflated layout's own background drawn.
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        MethodTracer.o(92072)
        return alertDialog
    }

}
