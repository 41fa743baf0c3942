/*
 * Answers the page's app-id request with a JSON object holding a fixed app id and a success
 * status, or with a bare failed status otherwise.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import android.text.TextUtils;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取AppId，返回客户端app的id
 * descriptions:
 * <nav>
 * <li>
 * <ul>
 * input: nothing
 * </ul>
 * <ul>
 * output: {"appId": "$DEFAULT_APP_ID", "status": "success"}
 * </ul>
 * </li>
 * </nav>
 */
public class GetAppIdFunction extends JSFunction {
    @Override
    public void invoke(BaseActivity lActivity, LWebView lWebView, JSONObject params) throws JSONException {
        MethodTracer.enter(57653);
        // The check runs on a fixed non-empty literal, so the success object is the reply. The
        // same literal is written as appId, giving {"appId":<literal>,"status":"success"}.
        if (!TextUtils.isEmpty("57333013")) {
            JSONObject appId = new JSONObject();
            appId.put("appId", "57333013");
            appId.put("status", "success");
            callOnFunctionResultInvokedListener(appId.toString());
        } else {
            callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
        }
        MethodTracer.exit(57653);
    }

}
