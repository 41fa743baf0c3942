/*
 * Calls dismiss on the shared MileTro instance without reading any of the three arguments. It
 * reports success unconditionally, so the page gets the same answer whether or not anything was
 * showing.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import com.dorvinia.lizhi.miletro.MileTro;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关闭签名页
 */
public class DismissSignFunction extends JSFunction {

    @Override
    public void invoke(BaseActivity activity, LWebView lWebView, JSONObject params) throws JSONException{
        MethodTracer.enter(93830);
        MileTro.getInstance().dismiss();
        callOnFunctionResultInvokedListener("{\"status\":\"success\"}");
        MethodTracer.exit(93830);
    }
}
