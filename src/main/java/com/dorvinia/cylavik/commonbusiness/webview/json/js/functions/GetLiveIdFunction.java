/*
 * Replies to the page with the current live id, taken from the live player service and sent as a
 * string under the key liveId.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.json.JSONException;
import org.json.JSONObject;

public final class GetLiveIdFunction extends JSFunction {
    public GetLiveIdFunction() {
    }

    @Override
    public void invoke(BaseActivity activity, LWebView lWebView, JSONObject params) throws JSONException {
        MethodTracer.enter(88597);
        JSONObject liveIdJson = new JSONObject();
        // String.valueOf makes the id a JSON string rather than a number, so an id of 42 is sent
        // as "42".
        liveIdJson.put("liveId", String.valueOf(ModuleServiceUtil.LiveService.livePlayerService.getLiveId()));
        callOnFunctionResultInvokedListener(liveIdJson.toString());
        MethodTracer.exit(88597);
    }
}
