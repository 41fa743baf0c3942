/*
 * Starts the login module's customer-service "normal" login flow from the hosting activity when
 * the page requests it. Parameters are ignored.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginNormalFunction extends JSFunction {

    /**
     * web登录客服
     */
    @Override
    public void invoke(BaseActivity activity, LWebView lWebView, JSONObject jsonObject) throws JSONException {
        MethodTracer.enter(85812);
        // No result is reported through the listener, so the page's callback is never answered by
        // this function.
        ModuleServiceUtil.LoginService.loginModuleService.onStartCustomerServiceNormalLogin(activity);
        MethodTracer.exit(85812);
    }
}
