/*
 * Callback that passes no result data, so implementers learn only that the flow ended.
 */
package com.zentezo.component.cashier.interfaces

interface OnRealNameAuthResult {
    /**
     * 实名认证结束
     */
    fun onRealNameAuthFinish()
}
