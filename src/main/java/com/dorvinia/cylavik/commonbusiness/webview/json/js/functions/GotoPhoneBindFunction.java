/*
 * Starts the login module's phone-binding screen and reports success to the page.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.router.provider.login.ILoginModuleService;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定手机
 */
public class GotoPhoneBindFunction extends JSFunction {
	@Override
	public void invoke(BaseActivity baseActivity, LWebView lWebView, JSONObject jsonObject) throws JSONException {
		MethodTracer.enter(77812);
		ILoginModuleService service = ModuleServiceUtil.LoginService.loginModuleService;
		// When the login module service is null nothing opens, yet the page is still told success,
		// so the status means only that the call ran, not that a phone was bound.
		if (service != null) {
			service.startBindPhone(baseActivity, 0);
		}
		callOnFunctionResultInvokedListener("{\"status\":\"success\"}");
		MethodTracer.exit(77812);
	}
}
