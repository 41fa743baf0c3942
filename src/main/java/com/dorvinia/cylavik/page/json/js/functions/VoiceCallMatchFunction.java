/*
 * Starts voice call matching from a web page request, passing the request's "source" number on to
 * the voice call manager; no reply is sent.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import com.dorvinia.cylavik.common.base.router.AppRouter;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class VoiceCallMatchFunction extends JSFunction {

    @Override
    public void invoke(BaseActivity activity, LWebView webView, JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {
            // optInt gives 0 when "source" is missing or not a number, so matching still starts
            // with source 0.
            int source = jsonObject.optInt("source");
            AppRouter.voice.voiceCallManager.startVoiceCallMatch(source);
        }
    }
}
