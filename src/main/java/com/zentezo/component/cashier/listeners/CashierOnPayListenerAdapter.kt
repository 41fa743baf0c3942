/*
 * Adapts the pay-launcher OnPayListener to CashierOnPayListener. Both callbacks forward only the
 * order id, and the failure path also passes a mapped status code; the query-order response is
 * dropped.
 */
package com.zentezo.component.cashier.listeners

import com.zentezo.component.cashier.interfaces.CashierOnPayListener
import com.zentezo.component.paylauncher.interfaces.OnPayListener
import com.zentezo.component.paylauncher.request.QueryOrderRequest

/**
 * 代理的delegate 通知CashierOnPayListener的onPaySuccess或者onPayFail
 */

class CashierOnPayListenerAdapter(private val cashierOnPayListener: CashierOnPayListener) :
    OnPayListener {

    override fun onPaySuccess(orderId: Long, response: QueryOrderRequest.QueryOrderResponse?) {
        cashierOnPayListener.onPaySuccess(orderId)
    }

    override fun onPayFail(
        orderId: Long,
        errCode: Int,
        response: QueryOrderRequest.QueryOrderResponse?
    ) {
        // Launcher error codes are translated into the cashier's own codes before they reach the
        // listener.
        cashierOnPayListener.onPayFail(
            orderId,
            CashierOnPayListener.mapPLStatusCode(errCode)
        )
    }

}
