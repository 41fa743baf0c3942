/*
 * Answers the page with a freshly generated random UUID as its udid, stores it on the web view
 * when one is given, and reports it with a success status.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class GetUdidFunction extends JSFunction {
	@Override
	public void invoke(BaseActivity baseActivity, LWebView lWebView, JSONObject jsonObject) throws JSONException {
		MethodTracer.enter(93131);
		// A new value is made on every call, so the page gets a different udid each time it asks.
		String udid = UUID.randomUUID().toString();
		if (lWebView != null) {
			lWebView.setUdid(udid);
		}
		JSONObject resultData = new JSONObject();
		resultData.put("udid", udid);
		resultData.put("status", "success");
		String resultJson = resultData.toString();
		callOnFunctionResultInvokedListener(resultJson);
		MethodTracer.exit(93131);
	}

}
