package com.zentezo.component.cashier.page.view

import android.app.Dialog
import android.content.Context

/**
 * A dialog whose back key can be taken over: with an action set, back runs the action instead of
 * closing the dialog, and onDefaultBackPressed still gives the dialog's own back handling (close)
 * when the owner wants it.
 */
class ExposedOnBackPressedDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    private var onBackPressedAction: (() -> Unit)? = null

    fun setOnBackPressedAction(action: (() -> Unit)?) {
        onBackPressedAction = action
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val action = onBackPressedAction
        if (action != null) {
            action()
        } else {
            onDefaultBackPressed()
        }
    }

    @Suppress("DEPRECATION")
    fun onDefaultBackPressed() {
        super.onBackPressed()
    }
}
