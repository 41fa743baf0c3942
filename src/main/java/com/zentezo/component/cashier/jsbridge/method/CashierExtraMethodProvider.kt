/*
 * Holds the host app's additions to the cashier JS bridge: custom methods keyed by their method
 * name, and optional risk-control verification and real-name auth handlers. The dispatcher checks
 * this methods map when a JS call names no built-in function. Both handlers stay null until their
 * setters are called.
 */
package com.zentezo.component.cashier.jsbridge.method

import com.zentezo.component.cashier.interfaces.RealNameAuthInterface
import com.zentezo.component.cashier.interfaces.VerifyAdditionalInterface
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class CashierExtraMethodProvider {

    internal val methods = HashMap<String, CashierJsbMethod>()

    /**
     * 自定义方法设置.
     */
    fun addCustomMethod(method: CashierJsbMethod) {
        MethodTracer.i(91822)
        // A later method registered under the same name replaces the earlier one.
        methods[method.method] = method
        MethodTracer.o(91822)
    }

    /**
     * 风控二次验证接口
     */
    internal var verifyAdditionalInterface: VerifyAdditionalInterface? = null

    fun setVerifyAdditionalInterface(verifyAdditionalInterface: VerifyAdditionalInterface) {
        MethodTracer.i(91823)
        this.verifyAdditionalInterface = verifyAdditionalInterface
        MethodTracer.o(91823)
    }

    /**
     * 实名认证接口
     */
    internal var realNameAuthInterface: RealNameAuthInterface? = null

    fun setRealNameAuthInterface(realNameAuthInterface: RealNameAuthInterface) {
        MethodTracer.i(91824)
        this.realNameAuthInterface = realNameAuthInterface
        MethodTracer.o(91824)
    }
}
