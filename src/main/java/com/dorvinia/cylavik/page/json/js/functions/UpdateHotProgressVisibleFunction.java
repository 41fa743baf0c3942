/*
 * Lets a web page show or hide the hot progress display by posting a HotProgressVisibleEvent with
 * the page's "visible" flag on the default EventBus. The page gets "success" after the event is
 * posted and "failed" for a null request, a missing or null flag, or any exception.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import com.dorvinia.cylavik.common.base.events.hot.HotProgressVisibleEvent;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

class UpdateHotProgressVisibleFunction extends JSFunction {
    @Override
    public void invoke(BaseActivity activity, LWebView webView, JSONObject jsonObject) throws JSONException {
        try {
            if (jsonObject != null) {
                // A missing or null visible key replies failed. A value getBoolean cannot read is
                // caught below, also replying failed.
                if (!jsonObject.isNull("visible")) {
                    // Reading the flag inside the post means an unreadable value throws before the
                    // event is created, so no event goes out on that path and the reply is
                    // "failed".
                    EventBus.getDefault().post(new HotProgressVisibleEvent(jsonObject.getBoolean("visible")));
                    callOnFunctionResultInvokedListener("{\"status\":\"success\"}");
                } else {
                    callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
                }
            } else {
                callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
            }
        } catch (Exception e) {
            e.printStackTrace();
            callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
        }
    }
}
