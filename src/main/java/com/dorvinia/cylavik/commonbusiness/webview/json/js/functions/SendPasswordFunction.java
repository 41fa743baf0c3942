/*
 * Passes a password sent by the web page to the app as a Comment event on the default EventBus,
 * and always answers the page with status success whether or not an event was posted.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import app.comment.Comment;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接收web传来的密码并发送事件
 */
public final class SendPasswordFunction extends JSFunction {

    @Override
    public void invoke(@Nullable BaseActivity activity, @Nullable LWebView lWebView, @Nullable JSONObject params) throws JSONException {
        MethodTracer.enter(94014);
        if (params != null) {
            // optString yields an empty string when the key is absent, so with non-null params an
            // event is posted even when no password was sent.
            String password = params.optString("password");
            if (password != null) {
                EventBus.getDefault().post(new Comment(password));
            }
        }
        JSONObject result = new JSONObject();
        result.put("status", "success");
        callOnFunctionResultInvokedListener(result.toString());
        MethodTracer.exit(94014);
    }
}
