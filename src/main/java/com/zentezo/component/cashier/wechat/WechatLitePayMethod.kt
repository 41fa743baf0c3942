/*
 * Launches a WeChat mini program as the "wx_lite" payment. pay passes the order data to startPay,
 * which reads appId, userName, path and an optional miniprogramType and hands them to
 * PayLauncher.weiXinPay().launchMiniProgram.
 */
package com.zentezo.component.cashier.wechat

import android.app.Activity
import android.content.Context

import com.zentezo.component.cashier.interfaces.CashierOnPayListener
import com.zentezo.component.cashier.interfaces.PayMethod
import com.zentezo.component.cashier.utils.logD
import com.zentezo.component.cashier.utils.logI
import com.zentezo.component.paylauncher.PayLauncher
import com.zentezo.component.paylauncher.wxpay.weiXinPay

class WechatLitePayMethod : PayMethod {

    companion object {

        /**
         * These are the keys read from the order data map. startPay requires the first three; the
         * type key is optional.
         */
        private const val PARAM_KEY_APP_ID = "appId"
        private const val PARAM_KEY_USER_NAME = "userName"
        private const val PARAM_KEY_PATH = "path"
        private const val PARAM_KEY_TYPE = "miniprogramType" // 可选字段
    }

    override fun getPayMethodName(): String {
        return "wx_lite"
    }

    override fun pay(
        activity: Activity,
        app: String,
        orderId: Long?,
        data: Map<String, String>,
        listener: CashierOnPayListener,
        maxQueryTime: Long
    ) {
        logI("开始支付${getPayMethodName()}")
        startPay(activity, data)
    }

    override fun clear() {
        super.clear()
    }

    /**
     * Returns false before launching anything when appId, userName or path is absent. A missing or
     * non-numeric miniprogramType falls back to 2, so "0" gives 0 and "abc" gives 2.
     */
    private fun startPay(
        context: Context,
        data: Map<String, String>
    ): Boolean {
        logI("wx_lite receive data = $data")
        val appId = data[PARAM_KEY_APP_ID] ?: return false
        val userName = data[PARAM_KEY_USER_NAME] ?: return false
        val path = data[PARAM_KEY_PATH] ?: return false
        val type = data[PARAM_KEY_TYPE]?.toIntOrNull() ?: 2

        logD("拉起收银台参数 appId =$appId userName=$userName path=$path")
        PayLauncher.weiXinPay().launchMiniProgram(context, appId, userName, path, type)
        return true
    }
}
