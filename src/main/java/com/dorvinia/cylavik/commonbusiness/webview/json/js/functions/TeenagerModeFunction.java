/*
 * Passes a page's report that teenager mode was set to the rest of the app as a TeenagerStateEvent
 * on the default EventBus, then acknowledges the call.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import android.text.TextUtils;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import teenager.TeenagerStateEvent;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 设置完青少年模式
 *       {
 *          Status:'1' // '1' 已设置
 *       }
 */
public final class TeenagerModeFunction extends JSFunction {

    @Override
    public void invoke(BaseActivity activity, LWebView lWebView, JSONObject params) {

        MethodTracer.enter(73067);
        if (params != null && params.has("Status")) {
            String Status = params.optString("Status");
            // Only the exact string "1" posts true, and any other value, such as "0", posts false.
            // Without a Status key, nothing is posted or acknowledged.
            EventBus.getDefault().post(new TeenagerStateEvent(TextUtils.equals("1",Status)));
            easyNoticeJsCallResult(true);
        }
        MethodTracer.exit(73067);
    }
}
