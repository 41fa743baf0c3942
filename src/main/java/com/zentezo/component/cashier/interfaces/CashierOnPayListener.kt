/*
 * Defines the callback through which the cashier reports a payment's result, together with the
 * status strings passed to onPayFail as resultType. mapPLStatusCode turns paylauncher's integer
 * result codes into these strings.
 */
package com.zentezo.component.cashier.interfaces

/**
 * 收银台支付状态回调
 */
interface CashierOnPayListener {
    /**
     * 支付成功
     *
     */
    fun onPaySuccess(orderId: Long)

    /**
     * 支付失败
     *
     * @param orderId long 订单id
     * @param resultType String 支付结果状态
     * @param resultMsg String 结果信息
     */
    fun onPayFail(orderId: Long, resultType: String, resultMsg: String? = null)

    companion object {

        /**
         * 支付参数校验失败
         */
        const val STATUS_FAIL_PARAMETER_ERROR = "STATUS_FAIL_PARAMETER_ERROR"

        /**
         * 支付结果:成功(用户付款给第三方支付平台成功)
         */
        const val STATUS_SUCCESS = "STATUS_SUCCESS"

        /**
         * 支付结果:失败(用户付款给第三方支付平台失败)
         */
        const val STATUS_FAIL = "STATUS_FAIL"

        /**
         * 支付结果:取消(用户在付款过程中取消支付接口)
         */
        const val STATUS_FAIL_USER_CANCEL = "STATUS_FAIL_USER_CANCEL"

        /**
         * 支付结果:待支付确认
         */
        const val STATUS_PENDING_VALIDATION = "STATUS_PENDING_VALIDATION"

        /**
         * 支付结果:待支付
         */
        const val STATUS_PENDING_PAYMENT = "STATUS_PENDING_PAYMENT"

        /**
         * 客户端不支持
         */
        const val STATUS_FAIL_CLIENT_NOT_SUPPORT = "STATUS_FAIL_CLIENT_NOT_SUPPORT"

        /**
         * paylauncher内部方法 用来转换paylauncher错误码转换到Cashier SDK错误码
         *
         */
        fun mapPLStatusCode(errCode: Int): String {
            // Both 1 and -7 count as success. Any code not listed, including 0 or -3, becomes
            // STATUS_FAIL, and -4 becomes STATUS_FAIL_USER_CANCEL.
            return when (errCode) {
                1 -> STATUS_SUCCESS
                -2 -> STATUS_FAIL_PARAMETER_ERROR
                -4 -> STATUS_FAIL_USER_CANCEL
                -6 -> STATUS_FAIL_CLIENT_NOT_SUPPORT
                -7 -> STATUS_SUCCESS
                else -> STATUS_FAIL
            }
        }
    }
}
