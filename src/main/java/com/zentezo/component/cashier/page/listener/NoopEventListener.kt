/*
 * Answers every CashierViewActivityCase.EventListener callback by calling the interface's own
 * default through super, so a page using this listener gets only those defaults, with no reporting
 * or forwarding added.
 */
package com.zentezo.component.cashier.page.listener

import com.zentezo.component.cashier.interfaces.CashierView
import com.zentezo.component.cashier.page.CashierViewActivityCase
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

internal class NoopEventListener : CashierViewActivityCase.EventListener {
    override fun onCashierViewCreated(cashierView: CashierView) {
        MethodTracer.i(92063)
        super.onCashierViewCreated(cashierView)
        MethodTracer.o(92063)
    }

    override fun onPageStart(traceId: String, source: String, url: String?) {
        MethodTracer.i(92064)
        super.onPageStart(traceId, source, url)
        MethodTracer.o(92064)
    }

    override fun onPageFinished(duration: Long) {
        MethodTracer.i(92065)
        super.onPageFinished(duration)
        MethodTracer.o(92065)
    }
}
