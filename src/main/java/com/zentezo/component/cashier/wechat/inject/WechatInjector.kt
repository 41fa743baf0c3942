/*
 * Registers one WechatLitePayMethod and then one WechatNativePayMethod with PaymentProxyProvider
 * when inject is called. @Keep stops code shrinking from removing or renaming the class.
 */
package com.zentezo.component.cashier.wechat.inject

import androidx.annotation.Keep

import com.zentezo.component.cashier.PaymentProxyProvider
import com.zentezo.component.cashier.interfaces.CashierInjector
import com.zentezo.component.cashier.wechat.WechatLitePayMethod
import com.zentezo.component.cashier.wechat.WechatNativePayMethod

/**
 * @description 提供微信支付代理类注入
 */
@Keep
class WechatInjector : CashierInjector {

    override fun inject() {
        PaymentProxyProvider.addProxy(WechatLitePayMethod())
        PaymentProxyProvider.addProxy(WechatNativePayMethod())
    }
}
