/*
 * Forwards an analytics event from the page to UmsAgent, using eventId and an optional label. A
 * missing eventId reports failed and records nothing; a missing label is passed on as null.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import com.wbtech.ums.UmsAgent;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportEventFunction extends JSFunction {

    @Override
    public void invoke(BaseActivity activity, LWebView webview, JSONObject params) throws JSONException {
        String eventId = null;
        if (params.has("eventId")) {
            eventId = params.getString("eventId");
        }
        String label = null;
        if (params.has("label")) {
            label = params.getString("label");
        }

        // Success only means the event was handed to UmsAgent; its delivery is not confirmed here.
        if (eventId != null) {
            UmsAgent.onEvent(activity, eventId, label);
            callOnFunctionResultInvokedListener("{\"status\":\"success\"}");
        } else {
            callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
        }
    }
}
