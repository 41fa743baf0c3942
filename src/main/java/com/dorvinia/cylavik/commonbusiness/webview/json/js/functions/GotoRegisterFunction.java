/*
 * Opens the same login screen as GotoLoginFunction, with request code 4098, rather than a separate
 * registration screen, and reports success immediately.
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
 * 注册
 */
public class GotoRegisterFunction extends JSFunction {
	@Override
	public void invoke(BaseActivity baseActivity, LWebView lWebView, JSONObject jsonObject) throws JSONException {
		MethodTracer.enter(67213);
		LoginNavigator.openLoginForResult(baseActivity, 4098);
		// Success is sent right after the launch, before the user has done anything on the screen.
		callOnFunctionResultInvokedListener("{\"status\":\"success\"}");
		MethodTracer.exit(67213);
	}
}
