package com.zentezo.component.cashier.interfaces

/**
 * Receives the cashier's payment outcomes. Only onCashierViewCreated has a default no-op; the
 * other three callbacks must be implemented.
 */
interface PayResultListener {

    /**
     * 支付成功
     * @param payMethod 支付渠道Code
     * @param data 原始数据
     */
    fun onPayMethodSucceed(payMethod: String, data: Map<String, String>)

    /**
     * 支付失败
     * @param payMethod 支付渠道Code
     * @param rCode 错误码
     * @param errorMsg 错误信息
     * @param data 原始数据
     */
    fun onPayMethodFailed(payMethod: String, rCode: Int, errorMsg: String, data: Map<String, String>)

    /**
     * 收银台关闭
     */
    fun onPageClosed()

    /**
     * 收银台创建
     */
    fun onCashierViewCreated(cashierView: CashierView) = Unit

}
