/*
 * Forwards a tracking event from a web page to UmsAgent, using the page's "eventName" and
 * "reportData" strings, and replies "success" once the report call returns, or "failed" for a null
 * request or any exception.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import com.wbtech.ums.UmsAgent;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import app.common.AppContextHolder;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class WebTraceReportFunction extends JSFunction {

	@Override
	public void invoke(BaseActivity activity, LWebView webView, JSONObject jsonObject) throws JSONException {
		try {
			if (jsonObject != null) {
				// Keys the page leaves out are sent as empty strings instead of failing the call.
				String eventName = "";
				String reportData = "";
				if (jsonObject.has("eventName")){
					eventName = jsonObject.getString("eventName");
				}
				if (jsonObject.has("reportData")){
					reportData = jsonObject.getString("reportData");
				}

				// The report uses the application context from AppContextHolder rather than the
				// activity, so it does not depend on the activity argument.
				UmsAgent.a(AppContextHolder.getContext(), eventName,reportData,1,1);

				callOnFunctionResultInvokedListener("{\"status\":\"success\"}");
			} else {
				callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
			}
		} catch (Exception e) {
			e.printStackTrace();
			callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
		}
	}
}
