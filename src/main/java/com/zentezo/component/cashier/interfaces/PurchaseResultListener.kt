package com.zentezo.component.cashier.interfaces

/**
 * Told when the cashier page submits a purchase result: the status code it reported (-1 when
 * missing or not a number) and the payment id (empty when missing).
 */
interface PurchaseResultListener {
    fun onPurchaseResult(status: Int, paymentId: String)

    /**
     * Told when the cashier page's dialog is dismissed.
     */
    fun onPurchaseDialogDismiss()
}
