/*
 * Returns to the page the display-information JSON built by the live module's JS function service.
 * It reports a failed status when the activity is null or the service returns nothing.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import common.StringUtils;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ************************************************************************
 * 方法描述: 获取设备信息接口
 * <p/>
 * ************************************************************************
 */
public class GetWebDisplayInfoFunction extends JSFunction {

    @Override
    public void invoke(BaseActivity baseActivity, LWebView webView, JSONObject jsonObject)
            throws JSONException {
        if (baseActivity != null) {
            String jsonString =
                    ModuleServiceUtil.LiveService.liveJsFunctionService
                            .getDisplayInfoJson(baseActivity);

            // A null or empty string from the service is reported as failed rather than passed
            // through to the page.
            if (!StringUtils.isNullOrEmpty(jsonString)) {
                callOnFunctionResultInvokedListener(jsonString);
            } else {
                callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
            }
        } else {
            callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
        }
    }
}
