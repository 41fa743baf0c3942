/*
 * Tells the app to refresh its order entrance state by posting an OrderEntranceStatusEvent on the
 * default EventBus. It then always reports success to the page, whatever the parameters contain.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import com.zalnera.common.events.OrderEntranceStatusEvent;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通知刷新订单入口状态
 */
public class UpdateGetOrderEntranceStatusFunction extends JSFunction {

    @Override
    public void invoke(final BaseActivity activity, LWebView lWebView, JSONObject params) throws JSONException {
       MethodTracer.enter(77357);
        EventBus.getDefault().post(new OrderEntranceStatusEvent());
        callOnFunctionResultInvokedListener("{\"status\":\"success\"}");
        MethodTracer.exit(77357);
    }
}
