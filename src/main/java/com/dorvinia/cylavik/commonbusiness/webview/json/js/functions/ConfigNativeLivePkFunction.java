/*
 * Forwards the page's live PK configuration, together with the activity, web view and params, to
 * the live web module. It always reports success, whatever the module did with the request.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import app.core.base.common.module.router.ActionRouter;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配置直播PK相关
 */
public class ConfigNativeLivePkFunction extends JSFunction {

    @Override
    public void invoke(BaseActivity activity, LWebView lWebView, JSONObject params) throws JSONException{
        MethodTracer.enter(88425);
        ActionRouter.LiveService.liveWebModule.configNativeLivePkFunction(activity, lWebView, params);
        callOnFunctionResultInvokedListener("{\"status\":\"success\"}");
        MethodTracer.exit(88425);
    }

}
