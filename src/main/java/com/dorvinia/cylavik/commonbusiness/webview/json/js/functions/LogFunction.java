package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import app.core.common.base.utils.AppLogger;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.json.JSONException;
import org.json.JSONObject;

public class LogFunction extends JSFunction {

    @Override
    public void invoke(BaseActivity activity, LWebView webView, JSONObject jsonObject) throws JSONException {
        // "msg" is required. Without it, getString throws, the bridge logs the error, and no
        // callback is sent. Otherwise the full params are echoed back as the result.
        MethodTracer.enter(52983);
        AppLogger.log("javascript_log: %s", jsonObject.getString("msg"));
        callOnFunctionResultInvokedListener(jsonObject.toString());
        MethodTracer.exit(52983);
    }
}
