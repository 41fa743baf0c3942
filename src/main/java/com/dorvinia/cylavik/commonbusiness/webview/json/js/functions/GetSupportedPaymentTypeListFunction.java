/*
 * Answers a web page's request for supported payment types with a fixed success result, ignoring
 * the activity, web view and request JSON.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.json.JSONException;
import org.json.JSONObject;

public class GetSupportedPaymentTypeListFunction extends JSFunction {

    @Override
    public void invoke(final BaseActivity activity, LWebView webView, JSONObject jsonObject) throws JSONException {
        MethodTracer.onEnter(62331);
        // The string is written by hand, so every call returns type 4; it goes back through
        // callOnFunctionResultInvokedListener.
        String result = "{\"status\":\"success\", \"type\":" + 4 + "}";
        this.callOnFunctionResultInvokedListener(result);
        MethodTracer.onExit(62331);
    }
}
