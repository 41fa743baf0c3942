/*
 * Returns display information to the page by asking the live module's JS function service for a
 * JSON string built from the activity. A non-empty string is passed through unchanged. A null
 * activity or an empty result gives a failed status.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import com.zentezo.hy.basic.router.ModuleServiceUtil;
import common.StringUtils;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Web 获取设备信息
 */
public class GetWebDisplayInfoFunction extends JSFunction {

    @Override
    public void invoke(BaseActivity baseActivity, LWebView lWebView, JSONObject jsonObject) throws JSONException {
        MethodTracer.enter(92344);
        if (baseActivity != null) {
            String jsonStr = ModuleServiceUtil.LiveService.liveJsFunctionService.getDisplayInfoJson(baseActivity);
            // The service's JSON is forwarded as it is, so its shape is set by that service and
            // not here.
            if (!StringUtils.isNullOrEmpty(jsonStr)) {
                callOnFunctionResultInvokedListener(jsonStr);
            } else {
                callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
            }
        } else {
            callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
        }
        MethodTracer.exit(92344);
    }
}
