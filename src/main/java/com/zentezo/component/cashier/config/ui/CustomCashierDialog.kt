package com.zentezo.component.cashier.config.ui

import android.app.Dialog

/**
 * interface for custom dialog
 * you should return the dialog to sdk
 */
interface CustomCashierDialog {
    /**
     * return the custom toast
     * @param text Text to toast
     * @param isLongLength Is LENGTH_LONG or LENGTH_SHORT?
     * @return true is return the custom toast, false is use default toast
     */
    fun toast(text: String, isLongLength: Boolean): Boolean {
        // Default false, so the default toast is used.
        return false
    }

    /**
     * return the loading dialog
     */
    fun getLoadingDialog(text: String): Dialog? {
        // Default null: implementations that skip this supply no loading dialog.
        return null
    }

    /**
     * return the confirm dialog
     */
    fun getConfirmDialog(
        text: String,
        desc: String,
        positiveBtnText: String,
        negativeBtnText: String,
        cancelOnClickOutside: Boolean,
        onPositiveAction: () -> Unit,
        onNegativeAction: () -> Unit,
        onCancelAction: () -> Unit
    ): Dialog? {
        // Default null: implementations that skip this supply no confirm dialog.
        return null
    }
}
