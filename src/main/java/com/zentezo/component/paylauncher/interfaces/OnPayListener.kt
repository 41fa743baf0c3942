package com.zentezo.component.paylauncher.interfaces

import com.zentezo.component.paylauncher.request.QueryOrderRequest

/**
 * Result of a PayMethod's payment, once the order query has confirmed it or given up; response is
 * the last order query answer, null when none came.
 */
interface OnPayListener {

    fun onPaySuccess(orderId: Long, response: QueryOrderRequest.QueryOrderResponse?)

    fun onPayFail(orderId: Long, errCode: Int, response: QueryOrderRequest.QueryOrderResponse?)
}
