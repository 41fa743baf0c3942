/*
 * Tells native code which page type has been displayed. A positive pageType is posted as a
 * ResultCode event on the default EventBus, and the page is always answered with status "success".
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import app.navhome.ResultCode;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 页面加载完成时用js触发的接口
 */
public class OnPageDisplayedFunction extends JSFunction {

    @Override
    public void invoke(BaseActivity activity, LWebView lWebView, JSONObject jsonObject) throws JSONException {
        MethodTracer.enter(77256);
        if (jsonObject.has("pageType")) {
            // optInt falls back to -1 when the value cannot be read as a number. Only values above
            // zero post an event; for example 0, -2 or "abc" post nothing but still get a success
            // answer.
            int pageType = jsonObject.optInt("pageType", -1);
            if (pageType > 0) {
                EventBus.getDefault().post(new ResultCode(pageType));
            }
        }
        callOnFunctionResultInvokedListener("{\"status\":\"success\"}");
        MethodTracer.exit(77256);
    }
}
