package com.zentezo.component.cashier.config.ui

import android.app.Dialog

/**
 * Lets the app adjust the cashier's bottom dialog (window, style) right after it is created and
 * before it is shown.
 */
interface CustomRootDialogInterface {
    fun onInitDialog(dialog: Dialog)
}
