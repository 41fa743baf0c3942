/*
 * Stops live audio playback when the page asks, replying "success" only from a WebViewActivity
 * with a non-null request object, and "failed" otherwise.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.common.webview.json.WebViewActivity;
import app.common.Logger2;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class StopAllAudioPlayFunction extends JSFunction {

	/**
	 * Tears down the live player only while isLiving reports true; when nothing is playing it
	 * returns without changes.
	 */
	private void stopAllAudioPlay() {
		if(ModuleServiceUtil.LiveService.livePlayerService.isLiving()){
			ModuleServiceUtil.LiveService.livePlayerService.destroyLivePlayer();
		}
	}

	@Override
	public void invoke(BaseActivity activity, LWebView webView, JSONObject jsonObject) throws JSONException {
		Logger2.debug("StopAllAudioPlayFunction invoke");
		if (activity instanceof WebViewActivity && jsonObject != null) {
			// Success is replied even when no player was running, since stopAllAudioPlay reports
			// nothing back.
			stopAllAudioPlay();
			callOnFunctionResultInvokedListener("{\"status\":\"success\"}");
		} else {
			callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
		}
	}
}
