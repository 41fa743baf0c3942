/*
 * Shows or hides a progress bar by posting a HotProgressVisibleEvent with the page's "visible"
 * flag on the default EventBus. It answers the page with success or failed.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import com.dorvinia.cylavik.common.base.events.hot.HotProgressVisibleEvent;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 隐藏、显示进度条
 */
public class UpdateHotProgressVisibleFunction extends JSFunction {

    @Override
    public void invoke(final BaseActivity activity, LWebView lWebView, JSONObject params) throws JSONException {
        MethodTracer.enter(93134);
        try {
            // isNull is true both for a missing key and for a JSON null, so either case reports
            // failed without posting.
            if (params != null && !params.isNull("visible")) {
                // org.json getBoolean also accepts the strings "true" and "false" in any case. Any
                // other value throws, and the catch reports failed.
                EventBus.getDefault().post(new HotProgressVisibleEvent(params.getBoolean("visible")));
                callOnFunctionResultInvokedListener("{\"status\":\"success\"}");
            } else {
                callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
            }
        } catch (Exception e) {
            e.printStackTrace();
            callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
        }
        MethodTracer.exit(93134);
    }
}
