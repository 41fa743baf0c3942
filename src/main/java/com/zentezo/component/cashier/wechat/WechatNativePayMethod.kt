/*
 * Starts a WeChat SDK payment under the name "wx_native". pay forwards everything to startPay,
 * which checks the order id and data, requires seven signed order fields and a WeChat client that
 * supports app payment, then calls the PayLauncher WeChat pay with a wrapped listener. Each failed
 * check reports onPayFail with code -1 and a status string, then stops. Once the launch is made,
 * the outcome is left to the launcher and the adapter.
 */
package com.zentezo.component.cashier.wechat

import android.app.Activity
import android.content.Context

import com.zentezo.component.cashier.interfaces.CashierOnPayListener
import com.zentezo.component.cashier.interfaces.PayMethod
import com.zentezo.component.cashier.listeners.CashierOnPayListenerAdapter
import com.zentezo.component.cashier.utils.logI
import com.zentezo.component.paylauncher.PayLauncher
import com.zentezo.component.paylauncher.wxpay.weiXinPay

/**
 * 微信SDK支付方式
 */
class WechatNativePayMethod : PayMethod {

    companion object {
        private const val PARAM_KEY_APP_ID = "appId"
        private const val PARAM_KEY_PARTNER_ID = "partnerId"
        private const val PARAM_KEY_PREPAY_ID = "prepayId"
        private const val PARAM_KEY_PACKAGE_VALUE = "packageValue"
        private const val PARAM_KEY_NONCE_STR = "nonceStr"
        private const val PARAM_KEY_TIME_STAMP = "timeStamp"
        private const val PARAM_KEY_SIGN = "sign"
    }

    override fun getPayMethodName(): String {
        return "wx_native"
    }

    override fun pay(
        activity: Activity,
        app: String,
        orderId: Long?,
        data: Map<String, String>,
        listener: CashierOnPayListener,
        maxQueryTime: Long
    ) {
        logI("开始支付${getPayMethodName()}, app: $app, orderId: $orderId, data: $data")
        startPay(activity, app, orderId, data, listener, maxQueryTime)
    }

    override fun clear() {
        super.clear()
    }

    private fun startPay(
        context: Context,
        app: String,
        orderId: Long?,
        data: Map<String, String>?,
        listener: CashierOnPayListener,
        maxQueryTime: Long
    ): Boolean {
        // data is nullable here, although pay always passes a non-null map; a null orderId fails
        // before any field is read.
        if (orderId == null || data == null) {
            listener.onPayFail(
                -1L,
                "STATUS_FAIL_PARAMETER_ERROR"
            )
            return false
        }

        val appId = data[PARAM_KEY_APP_ID]
        val partnerId = data[PARAM_KEY_PARTNER_ID]
        val prepayId = data[PARAM_KEY_PREPAY_ID]
        val packageValue = data[PARAM_KEY_PACKAGE_VALUE]
        val nonceStr = data[PARAM_KEY_NONCE_STR]
        val timeStamp = data[PARAM_KEY_TIME_STAMP]
        val sign = data[PARAM_KEY_SIGN]
        // All seven fields must be present. Empty strings pass this check, so only absent keys
        // give STATUS_FAIL_PARAMETER_ERROR.
        if (appId == null
            || partnerId == null
            || prepayId == null
            || packageValue == null
            || nonceStr == null
            || timeStamp == null
            || sign == null
        ) {
            listener.onPayFail(
                -1L,
                "STATUS_FAIL_PARAMETER_ERROR"
            )
            return false
        }

        // This runs after the field checks, so a malformed order reports a parameter error even
        // where WeChat payment is unsupported.
        if (!PayLauncher.weiXinPay().isWeiXinAppPaySupport(context)) {
            listener.onPayFail(
                -1L,
                "STATUS_FAIL_CLIENT_NOT_SUPPORT"
            )
            return false
        }

        // Inside the block, pay resolves to the WeChat launcher's pay, not this class's pay, whose
        // parameters differ. maxQueryTime is passed on unchanged.
        PayLauncher.weiXinPay {
            pay(
                context, app, orderId, appId, partnerId, prepayId, packageValue,
                nonceStr, timeStamp, sign,
                CashierOnPayListenerAdapter(listener), maxQueryTime,
            )
        }
        return true
    }
}
