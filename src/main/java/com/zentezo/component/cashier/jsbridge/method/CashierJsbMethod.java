package com.zentezo.component.cashier.jsbridge.method;

import com.zentezo.component.cashier.interfaces.CashierView;
import com.zentezo.component.cashier.jsbridge.bean.JsbCallbackDetail;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A JS bridge method the business adds to the cashier page: the page calls it by getMethod() with
 * its parameters, and the method answers through resultCallback.
 */
public interface CashierJsbMethod {
    String getMethod();

    void onCalled(CashierView cashierView, Map<String, String> params, Function1<JsbCallbackDetail, Unit> resultCallback);
}
