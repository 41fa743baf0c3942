/*
 * Replies "success" whenever an activity is present and "failed" otherwise; a qunId value is only
 * parsed and then discarded.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import app.common.Logger2;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class ToGameListFunction extends JSFunction {

	@Override
	public void invoke(BaseActivity activity, LWebView webView, JSONObject jsonObject) throws JSONException {
		if (null != activity) {
		 	// Any parse error is logged and swallowed, so a qunId of "abc", or even a null request
		 	// object, still ends in "success".
		 	try {
				if (jsonObject.has("qunId")){
					Long.parseLong(jsonObject.getString("qunId"));
				}
			}catch (Exception e){
				Logger2.error(e);
			}
			callOnFunctionResultInvokedListener("{\"status\":\"success\"}");
		} else {
			callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
		}
	}
}
