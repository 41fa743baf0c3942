package com.zentezo.component.cashier.delegate

/**
 * The payment platforms whose apps a payment page opens: WeChat, UnionPay (CUP) and Alipay.
 */
enum class CashierPlatform {
    WEIXIN,
    CUP,
    ALIPAY
}
