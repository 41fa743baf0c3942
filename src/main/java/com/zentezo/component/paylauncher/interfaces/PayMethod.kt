/*
 * Declares the contract each payment channel implements: a pay call that reports through an
 * OnPayListener, a clear call, and a method name.
 */
package com.zentezo.component.paylauncher.interfaces

import android.app.Activity

interface PayMethod {

    companion object {
        const val DEFAULT_QUERY_TIME = 12_000L
    }

    fun pay(
        activity: Activity,
        app: String,
        orderId: Long,
        jsonData: String,
        listener: OnPayListener,
        maxQueryTime: Long = DEFAULT_QUERY_TIME

    )

    fun clear()

    /**
     * 支付方式名称
     */
    val method: String
}
