/*
 * Receives a send result from the page and forwards it as a PrettyBandSendResultEvent, then
 * replies with a success status whatever the input was.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import com.zentezo.hy.common.common.user.event.PrettyBandSendResultEvent;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * H5回传发送靓号的结果。
 */
public final class GetSendPrettyBandResultFunction extends JSFunction {

    @Override
    public void invoke(BaseActivity activity, LWebView lWebView, JSONObject params) throws JSONException {

        MethodTracer.enter(76768);
        if (params != null && params.has("sendResult")) {
            // The event is posted only when sendResult, userId and tipsMsg are all present;
            // otherwise the page still gets success.
            if (params.has("userId") && params.has("tipsMsg")) {
                // optInt yields 0 if sendResult isn't numeric.
                int optInt = params.optInt("sendResult");
                String userId = params.optString("userId");
                String tipsMsg = params.optString("tipsMsg");
                PrettyBandSendResultEvent.Companion.post(optInt, userId, tipsMsg);
            }
        }
        JSONObject appId = new JSONObject();
        appId.put("status", "success");
        callOnFunctionResultInvokedListener(appId.toString());
        MethodTracer.exit(76768);
    }
}
