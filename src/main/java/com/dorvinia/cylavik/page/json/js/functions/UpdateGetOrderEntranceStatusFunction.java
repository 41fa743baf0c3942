/*
 * Tells the rest of the app to refresh the order entrance status by posting an
 * OrderEntranceStatusEvent on the default EventBus, then always replies "success".
 */
package com.dorvinia.cylavik.page.json.js.functions;

import com.zalnera.common.events.OrderEntranceStatusEvent;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateGetOrderEntranceStatusFunction extends JSFunction {
    @Override
    public void invoke(BaseActivity activity, LWebView webView, JSONObject jsonObject) throws JSONException {
        // The event carries no data, so subscribers must fetch the current status themselves.
        EventBus.getDefault().post(new OrderEntranceStatusEvent());
        callOnFunctionResultInvokedListener("{\"status\":\"success\"}");
    }
}
