package com.zentezo.component.cashier.jsbridge.method;

import com.zentezo.component.cashier.interfaces.CashierView;
import com.zentezo.component.cashier.jsbridge.bean.JsbCallbackDetail;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A business-defined JSB method: the dispatcher hands it the calls whose name matches getMethod()
 * and that no built-in function handles.
 */
public interface CashierJsbMethod {

    String getMethod();

    void onCalled(CashierView cashierView, Map<String, String> params, Function1<JsbCallbackDetail, Unit> resultCallback);
}
