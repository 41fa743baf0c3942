/*
 * Provides the requestRechargeOrderParams bridge method. It answers every call with success
 * through JsbCallbackDetail.success, ignores cashierView and params, and logs only after the
 * callback has been invoked.
 */
package com.zentezo.hy.common.pay

import com.zentezo.component.cashier.interfaces.CashierView
import com.zentezo.component.cashier.jsbridge.bean.JsbCallbackDetail
import com.zentezo.component.cashier.jsbridge.method.CashierJsbMethod
import com.dorvinia.cylavik.lzlogan.Logz

/**
 * 获取下单参数
 */

class RequestRechargeOrderParamsMethod : CashierJsbMethod {
    override fun getMethod(): String {
        return "requestRechargeOrderParams"
    }

    override fun onCalled(cashierView: CashierView, params: Map<String, String>, resultCallback: Function1<JsbCallbackDetail?, Unit>) {
        JsbCallbackDetail.success(resultCallback);
        Logz.d("requestRechargeOrderParams called")
    }
}
