package com.zentezo.component.cashier.interfaces

import android.content.Context

/**
 * Supplied by the host app: the risk-control second verification of an order before it is paid.
 */
interface VerifyAdditionalInterface {
    /**
     * resultCallback receives the order id and the verification data (a JSON text).
     */
    fun requestVerifyAdditional(
        context: Context,
        orderId: String,
        payParams: String,
        resultCallback: OnVerifyAdditionalResult
    )
}
