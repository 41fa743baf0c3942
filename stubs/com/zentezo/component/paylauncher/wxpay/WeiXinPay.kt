// Stand-in for the pay launcher's WeChat pay module (WeChat's payment SDK), which no registry
// serves. It never pays: the client counts as unsupported, nothing is launched, and a payment
// reports failure.
package com.zentezo.component.paylauncher.wxpay

import android.content.Context
import com.zentezo.component.paylauncher.PayLauncher
import com.zentezo.component.paylauncher.interfaces.OnPayListener

class WeiXinPay internal constructor() {

    companion object {
        // The pay launcher's code for a client that can't pay (the cashier maps it to
        // STATUS_FAIL_CLIENT_NOT_SUPPORT).
        const val ERR_CLIENT_NOT_SUPPORT = -6
    }

    fun isWeiXinAppPaySupport(context: Context): Boolean = false

    /**
     * Without the SDK no mini program can be opened; nothing happens.
     */
    fun launchMiniProgram(context: Context, appId: String, userName: String, path: String, type: Int) {
    }

    fun pay(
        context: Context,
        app: String,
        orderId: Long,
        appId: String,
        partnerId: String,
        prepayId: String,
        packageValue: String,
        nonceStr: String,
        timeStamp: String,
        sign: String,
        listener: OnPayListener,
        maxQueryTime: Long
    ) {
        listener.onPayFail(orderId, ERR_CLIENT_NOT_SUPPORT, null)
    }
}

private val weiXinPayInstance = WeiXinPay()

fun PayLauncher.weiXinPay(block: WeiXinPay.() -> Unit = {}): WeiXinPay = weiXinPayInstance.apply(block)
