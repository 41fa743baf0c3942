/*
 * Opens the login screen for a result with request code 4098 and reports success as soon as the
 * screen is launched, not when login finishes.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import navigation.LoginNavigator;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录
 */
public class GotoLoginFunction extends JSFunction {
	@Override
	public void invoke(BaseActivity baseActivity, LWebView lWebView, JSONObject jsonObject) throws JSONException {
		MethodTracer.enter(84543);
		// GotoChargeFunction and GotoRegisterFunction use the same request code 4098, so a result
		// handler cannot tell these callers apart by code.
		LoginNavigator.openLoginForResult(baseActivity, 4098);
		callOnFunctionResultInvokedListener("{\"status\":\"success\"}");
		MethodTracer.exit(84543);
	}
}
