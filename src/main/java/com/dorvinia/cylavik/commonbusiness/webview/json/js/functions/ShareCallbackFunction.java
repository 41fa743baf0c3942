/*
 * Base for the web share functions. invoke only remembers the calling page when it is a
 * WebViewActivity, and the share callbacks later send a status code to that page through
 * triggerShareFinishJs. Subclasses pass themselves to the share manager as the listener and call
 * these methods before sending their own JSON reply.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import androidx.annotation.Nullable;

import com.zentezo.hy.basic.share.contract.BasicIShareResultContract;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.common.webview.json.WebViewActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareCallbackFunction extends JSFunction implements BasicIShareResultContract {


	/**
	 * Status codes sent to the page are 0 for success, 1 for failure and 2 for cancel; the
	 * platform argument is not used here.
	 */
	public int SUCCEEDED = 0;
	public int FAILED = 1;
	public int CANCELED = 2;

	public WebViewActivity mWebViewActivity;

	@Override
	public void invoke(BaseActivity activity, LWebView lWebView, JSONObject params) throws
			JSONException {
		// Any other activity leaves the field as it was, so the callbacks then reach no page
		// unless an earlier call set it.
		if (activity instanceof WebViewActivity) {
			mWebViewActivity = (WebViewActivity) activity;
		}
	}



	@Override
	public void onSuccess(int platform) {
		MethodTracer.enter(86101);
		if (null != mWebViewActivity) {
			mWebViewActivity.triggerShareFinishJs(SUCCEEDED);
		}
		MethodTracer.exit(86101);
	}

	@Override
	public void onFailure(int platform, @Nullable String errorMsg) {
		MethodTracer.enter(86102);
		if (null != mWebViewActivity) {
			mWebViewActivity.triggerShareFinishJs(FAILED);
		}
		MethodTracer.exit(86102);
	}

	@Override
	public void onCancel(int platform) {
		MethodTracer.enter(86103);
		if (null != mWebViewActivity) {
			mWebViewActivity.triggerShareFinishJs(CANCELED);
		}
		MethodTracer.exit(86103);
	}

}
