package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import app.main.modules.base.utils.AppLogger;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.json.JSONException;
import org.json.JSONObject;

public class ShowOrHideBottomPlayerFunction extends JSFunction {

    @Override
    public void invoke(BaseActivity baseActivity, LWebView lWebView, JSONObject params) throws JSONException {
        MethodTracer.enter(89410);
        try {
            if (baseActivity != null) {
                //是否显示BottomPlayer
                boolean isShow = Boolean.valueOf(params.getString("isShow"));
                // Only "true" in any letter case shows the player. Every other value hides it.
                if (isShow) {
                    AppLogger.debug("ShowOrHideBottomPlayerFunction showBottomPlayerView");
                    baseActivity.showBottomPlayerView();
                } else {
                    AppLogger.debug("ShowOrHideBottomPlayerFunction hideBottomPlayerView");
                    baseActivity.hideBottomPlayerView();
                }
                callOnFunctionResultInvokedListener("{\"status\":\"success\"}");
            } else {
                callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
            }
        } catch (Exception e) {
            // A missing isShow key or a null params lands here. The player is left as it was and
            // failed is reported.
            AppLogger.error(e);
            callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
        }
        MethodTracer.exit(89410);
    }
}
