/*
 * Connects cashier page lifecycle callbacks to the rest of the component. Creation of the cashier
 * view is passed on to the pay listeners held by CashierManagerDelegate, while page start and page
 * finish become CashierEventReporter events. No state is kept here, and the class imposes no order
 * on its callbacks.
 */
package com.zentezo.component.cashier.page.listener

import com.zentezo.component.cashier.delegate.CashierManagerDelegate
import com.zentezo.component.cashier.event.CashierEventReporter
import com.zentezo.component.cashier.event.CashierWebViewLoadedType
import com.zentezo.component.cashier.interfaces.CashierView
import com.zentezo.component.cashier.page.CashierViewActivityCase
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

internal class RechargePageEventListener : CashierViewActivityCase.EventListener {
    override fun onCashierViewCreated(cashierView: CashierView) {
        MethodTracer.i(92066)
        // Each registered pay listener receives the same view, in the iteration order of
        // payListeners.
        CashierManagerDelegate.instance.payListeners.forEach {
            it.onCashierViewCreated(cashierView)
        }
        MethodTracer.o(92066)
    }

    override fun onPageStart(traceId: String, source: String, url: String?) {
        MethodTracer.i(92067)
        CashierEventReporter.reportCashierPageStart(
            traceId,
            source,
            url,
            "activity"
        )
        MethodTracer.o(92067)
    }

    override fun onPageFinished(duration: Long) {
        MethodTracer.i(92068)
        // The reporter takes an Int, and toInt keeps only the low 32 bits, so durations up to
        // Int.MAX_VALUE pass through unchanged.
        CashierEventReporter.reportCashierWebViewLoaded(
            duration.toInt(),
            CashierWebViewLoadedType.TYPE_PAY
        )
        MethodTracer.o(92068)
    }
}
