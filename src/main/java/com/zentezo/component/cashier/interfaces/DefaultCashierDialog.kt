/*
 * Shows confirm dialogs, loading dialogs and toasts for a cashier web view. It uses dialogs from
 * customCashierDialog when that returns one, and falls back to the built-in views otherwise.
 * Nothing is shown while the activity is finishing, destroyed or changing configuration. Each
 * dialog slot holds at most one dialog: showing a new one dismisses the previous one, and the
 * dismiss methods clear the slot. Confirm dialog outcomes go back to the web view, tagged with a
 * fresh random id.
 */
package com.zentezo.component.cashier.interfaces

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.widget.Toast
import com.zentezo.component.cashier.config.ui.CustomCashierDialog
import com.zentezo.component.cashier.event.CashierEventReporter
import com.zentezo.component.cashier.jsbridge.CashierWebView
import com.zentezo.component.cashier.page.view.ConfirmDialog
import com.zentezo.component.cashier.page.view.MMLoading
import com.zentezo.component.cashier.utils.logE
import java.util.UUID

/**
 * 收银台弹框视图
 */
class DefaultCashierDialog(
    private val webView: CashierWebView,
    private val activity: Activity,
    private val customCashierDialog: CustomCashierDialog?,
) : CashierPromptView {

    private var loadingDialog: Dialog? = null
    private var confirmDialog: Dialog? = null

    /**
     * Runs action only while the activity is safe. If the activity is not safe, or action throws,
     * it reports the thread and lifecycle flags instead of crashing. Because it is inline, writes
     * inside action, such as shown, land directly in the caller.
     */
    private inline fun Activity.checkUnexpectedLifecycleError(action: () -> Unit) {
        if (isActivityNotSafe) {
            CashierEventReporter.reportUnExpectedResult(
                "CashierDialog",
                "checkUnexpectedLifecycleError",
                "activity is not safe, $relatedReportInfo"
            )
        } else {
            try {
                action()
            } catch (e: Exception) {
                logE(e)
                CashierEventReporter.reportUnExpectedResult(
                    "CashierDialog",
                    "checkUnexpectedLifecycleError",
                    "exception: ${e.message}, $relatedReportInfo"
                )
            }
        }
    }

    override fun dismissConfirmDialog() {
        confirmDialog?.setOnCancelListener(null)
        confirmDialog?.dismiss()
        confirmDialog = null
    }

    override fun dismissLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    override fun showConfirmDialog(
        text: String,
        desc: String,
        positiveBtnText: String,
        negativeBtnText: String,
        cancelOnClickOutside: Boolean
    ): String {
        // An empty return means no dialog was shown, the same result as a failed show below.
        if (activity.isActivityNotSafe) return ""
        confirmDialog?.dismiss()
        val dialogId = UUID.randomUUID().toString()
        // Set by either button, so a later cancel does not also send "outsideClick". For example,
        // a positive click followed by a cancel reports only positiveBtnClick.
        var hasCallback = false
        val onPositiveButtonAction = {
            webView.triggerConfirmDialogEvent("positiveBtnClick", dialogId)
            hasCallback = true
        }
        val onNegativeButtonAction = {
            webView.triggerConfirmDialogEvent("negativeBtnClick", dialogId)
            hasCallback = true
        }
        val onDialogCancelAction = {
            if(hasCallback.not()) {
                webView.triggerConfirmDialogEvent("outsideClick", dialogId)
            }
        }
        // The custom provider wins if it returns a dialog; otherwise ConfirmDialog is built with
        // the same arguments and callbacks.
        confirmDialog = customCashierDialog?.getConfirmDialog(
            text,
            desc,
            positiveBtnText,
            negativeBtnText,
            cancelOnClickOutside,
            onPositiveButtonAction,
            onNegativeButtonAction,
            onDialogCancelAction
        ) ?: ConfirmDialog.build(
            activity,
            text,
            desc,
            positiveBtnText,
            negativeBtnText,
            cancelOnClickOutside,
            onPositiveButtonAction,
            onNegativeButtonAction,
            onDialogCancelAction
        )

        // Captured locally so the lambda shows exactly the dialog built here.
        val dialog = confirmDialog
        var shown = false
        activity.checkUnexpectedLifecycleError {
            dialog?.show()
            shown = true
        }
        // The id is returned only when show() ran without throwing, so the caller can match later
        // events to this dialog.
        return if (shown) dialogId else ""
    }

    override fun showLoading(text: String) {
        if (activity.isActivityNotSafe) return
        loadingDialog?.dismiss()
        // setShowMessage(true) is overridden by the later call, so an empty text shows no message.
        // The dim amount of zero leaves the background undimmed.
        loadingDialog = customCashierDialog?.getLoadingDialog(text) ?: MMLoading.Builder(activity)
            .setCancelable(false)
            .setCancelOutside(false)
            .setShowMessage(true)
            .setMessage(text)
            .setShowMessage(text.isNotEmpty())
            .create().apply {
                window?.setDimAmount(0f)
            }

        // Applied to custom dialogs too, so back presses and outside touches cannot dismiss any
        // loading dialog.
        loadingDialog?.run {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }

        val dialog = loadingDialog
        activity.checkUnexpectedLifecycleError {
            dialog?.show()
        }
    }

    override fun toast(text: String, isLongDuration: Boolean) {
        if (activity.isActivityNotSafe) return
        // Falls back to a centred system toast when there is no custom handler or it does not
        // return true.
        if (customCashierDialog?.toast(text, isLongDuration) != true) {
            //当定制没有触发事件，使用默认
            Toast.makeText(
                activity,
                text,
                if (isLongDuration) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
            ).apply {
                setGravity(Gravity.CENTER, 0, 0)
            }.show()
        }
    }

}

/**
 * Diagnostic text attached to lifecycle error reports.
 */
private val Activity.relatedReportInfo: String
    get() = "thread: ${Thread.currentThread().name}-${Thread.currentThread().id}, " +
            "isFinishing: $isFinishing, isDestroyed: $isDestroyed, " +
            "isChangingConfigurations: $isChangingConfigurations"

private val Activity.isActivityNotSafe: Boolean
    get() = isFinishing || isDestroyed || isChangingConfigurations
