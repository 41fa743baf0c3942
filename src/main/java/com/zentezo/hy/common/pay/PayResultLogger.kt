/*
 * Logs the cashier's payment results under the "PaymentCenter" tag, and refreshes the user's
 * wallet balances whenever a pay method succeeds. PaymentCenter.initCashier registers one instance
 * with CashierManager, which then calls these callbacks.
 */
package com.zentezo.hy.common.pay

import com.zentezo.component.cashier.interfaces.CashierView
import com.zentezo.component.cashier.interfaces.PayResultListener
import com.zentezo.component.cashier.utils.toJson
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.dorvinia.cylavik.lzlogan.Logz

class PayResultLogger : PayResultListener {

    override fun onCashierViewCreated(cashierView: CashierView) {
        MethodTracer.i(43215)
        // Only defers to the interface's default implementation and adds nothing of its own.
        super.onCashierViewCreated(cashierView)
        MethodTracer.o(43215)
    }

    override fun onPageClosed() {
        MethodTracer.i(43212)
        Logz.tag("PaymentCenter").w("onPageClosed")
        MethodTracer.o(43212)
    }

    override fun onPayMethodFailed(payMethod: String, rCode: Int, errorMsg: String, data: Map<String, String>) {
        MethodTracer.i(43213)
        // The extra data map is turned into JSON so that the whole map fits on one log line.
        Logz.tag("PaymentCenter").e("onPayMethodFailed payMethod:$payMethod rCode:$rCode errorMsg:$errorMsg data:${data.toJson()}")
        MethodTracer.o(43213)
    }

    override fun onPayMethodSucceed(payMethod: String, data: Map<String, String>) {
        MethodTracer.i(43214)
        // The balance refresh runs for every successful pay method, whatever payMethod is, and it
        // runs before the log line.
        ModuleServiceUtil.HostService.service.updateWalletCoinAndLuckyBean()
        Logz.tag("PaymentCenter").i("onPayMethodSucceed payMethod:$payMethod data:${data.toJson()}")
        MethodTracer.o(43214)
    }

}
