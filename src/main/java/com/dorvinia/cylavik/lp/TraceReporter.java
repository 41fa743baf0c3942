/*
 * Installs the payment instance from the provider into the manager singleton, bracketed by tracer
 * entry and exit calls that share one id.
 */
package com.dorvinia.cylavik.lp;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import alipay.AliPayProvider;
import app.pay.order.AliPayManager;

public class TraceReporter {


    public static void report() {
        MethodTracer.i(73249);
        AliPayManager.getInstance().setAliPay(AliPayProvider.getAliPay());
        MethodTracer.o(73249);
    }

}
