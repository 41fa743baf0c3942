/*
 * Starts the verification flow for a logged-in user when the page supplies a businessId, and
 * replies "success" or "failed" depending on whether a session user exists.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import com.zentezo.hy.common.common.user.manager.VerifyManager;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动企业认证的方法
 *
 */
public class StartBusinessVerifyProcessFunction extends JSFunction {

	private static final String KEY_BUSINESSID = "businessId";

	@Override
	public void invoke(BaseActivity activity, LWebView webView, JSONObject jsonObject) throws JSONException {
		// A null object or a missing businessId key returns without any reply.
		if (jsonObject != null && jsonObject.has(KEY_BUSINESSID)) {

			// The value is read but not kept; a value that getInt cannot read as an integer throws
			// JSONException out of invoke before any reply.
			jsonObject.getInt(KEY_BUSINESSID);

			// Only a positive session uid counts as logged in, so a uid of 0 replies "failed"
			// without opening verification.
			if(SessionManager.getSessionHelper().getUid() > 0) {
				VerifyManager.getInstance().goToVerify(activity);
				callOnFunctionResultInvokedListener("{\"status\":\"success\"}");
			}
			else {
				callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
			}
		}
	}
}
