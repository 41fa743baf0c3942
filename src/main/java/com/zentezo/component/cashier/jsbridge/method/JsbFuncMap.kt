/*
 * Builds a registry that maps bridge method names to one instance of each cashier bridge function
 * class, and looks up handlers for incoming calls by name. The map is filled once, when a
 * JsbFuncMap is constructed: each listed class is created by reflection through its no-argument
 * constructor and keyed by the methodName it reports. Callers get a handler with the index
 * operator. isSupportFunc finds the handler for a name and asks it whether the given delegate
 * supports it.
 */
package com.zentezo.component.cashier.jsbridge.method

import com.zentezo.component.cashier.jsbridge.method.impl.CloseConfirmFunction
import com.zentezo.component.cashier.jsbridge.method.impl.CloseLoadingFunction
import com.zentezo.component.cashier.jsbridge.method.impl.CloseWebViewFunction
import com.zentezo.component.cashier.jsbridge.method.impl.ConfirmFunction
import com.zentezo.component.cashier.jsbridge.method.impl.CopyFunction
import com.zentezo.component.cashier.jsbridge.method.impl.DepositGetSignUrlFunction
import com.zentezo.component.cashier.jsbridge.method.impl.DepositPaymentResultSubmitFunction
import com.zentezo.component.cashier.jsbridge.method.impl.DepositSetLayoutHeightFunction
import com.zentezo.component.cashier.jsbridge.method.impl.GetAppInfoFunction
import com.zentezo.component.cashier.jsbridge.method.impl.GetSessionUserFunction
import com.zentezo.component.cashier.jsbridge.method.impl.GetTokenFunction
import com.zentezo.component.cashier.jsbridge.method.impl.GetUdidFunction
import com.zentezo.component.cashier.jsbridge.method.impl.GotoLoginFunction
import com.zentezo.component.cashier.jsbridge.method.impl.GotoRealNameAuthFunction
import com.zentezo.component.cashier.jsbridge.method.impl.IsSupportFuncFunction
import com.zentezo.component.cashier.jsbridge.method.impl.ListSupportPayMethods
import com.zentezo.component.cashier.jsbridge.method.impl.LoadingFunction
import com.zentezo.component.cashier.jsbridge.method.impl.PayResultCallbackFunction
import com.zentezo.component.cashier.jsbridge.method.impl.ReportEventFunction
import com.zentezo.component.cashier.jsbridge.method.impl.RequestNativePayRechargeOrderFunction
import com.zentezo.component.cashier.jsbridge.method.impl.RequestPureNativePayFunction
import com.zentezo.component.cashier.jsbridge.method.impl.RequestVerifySignFunction
import com.zentezo.component.cashier.jsbridge.method.impl.ToastFunction
import com.zentezo.component.cashier.jsbridge.method.impl.VerifyAdditionalFunction

class JsbFuncMap {

    /**
     * Every class listed here needs an accessible no-argument constructor, because mapJsbFunctions
     * creates it with newInstance; otherwise constructing JsbFuncMap throws. A new bridge method
     * is reachable only once its class is added to this list.
     */
    private val funcImplMap: Map<String, JsBridgeFunction> = mapJsbFunctions(
        GetUdidFunction::class.java,
        RequestVerifySignFunction::class.java,
        GetTokenFunction::class.java,
        GetSessionUserFunction::class.java,
        GetAppInfoFunction::class.java,
        IsSupportFuncFunction::class.java,
        GotoLoginFunction::class.java,
        ReportEventFunction::class.java,
        CloseWebViewFunction::class.java,
        ListSupportPayMethods::class.java,
        PayResultCallbackFunction::class.java,
        DepositGetSignUrlFunction::class.java,
        DepositSetLayoutHeightFunction::class.java,
        DepositPaymentResultSubmitFunction::class.java,
        ToastFunction::class.java,
        ConfirmFunction::class.java,
        CloseConfirmFunction::class.java,
        LoadingFunction::class.java,
        CloseLoadingFunction::class.java,
        CopyFunction::class.java,
        RequestNativePayRechargeOrderFunction::class.java,
        RequestPureNativePayFunction::class.java,
        VerifyAdditionalFunction::class.java,
        GotoRealNameAuthFunction::class.java
    )

    private fun mapJsbFunctions(
        vararg functionClass: Class<out JsBridgeFunction>
    ): Map<String, JsBridgeFunction> {
        return HashMap<String, JsBridgeFunction>().apply {
            // Instances are created eagerly, in list order, so all handlers exist before the first
            // lookup.
            functionClass.map { it.newInstance() }
                .forEach {
                    // Keys come from each instance's methodName, not from the class name. If two
                    // classes report the same name, the later one in the list replaces the earlier
                    // one.
                    put(it.methodName, it)
                }
        }
    }

    /**
     * Returns null when no handler is registered. Matching is exact and case-sensitive, so
     * "closeconfirm" does not find the "closeConfirm" handler.
     */
    operator fun get(method: String): JsBridgeFunction? {
        return funcImplMap[method]
    }

    fun isSupportFunc(funcDelegate: CashierFuncDelegate, name: String): Boolean {
        // An unknown name gives false without consulting the delegate.
        return funcImplMap[name]?.isSupported(funcDelegate) ?: false
    }
}
