/*
 * Starts voice call matching through the voice module's call manager, passing along the page's
 * source value.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import app.main.core.common.base.router.ActionRouter;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开始语音通话匹配
 */
public class VoiceCallMatchFunction extends JSFunction {

    @Override
    public void invoke(final BaseActivity activity, LWebView lWebView, JSONObject params) throws JSONException {
        MethodTracer.enter(64812);
        if (params != null){
            // optInt yields 0 when source is missing or not numeric. Null params skip the call,
            // and no result is returned in either case.
            int source = params.optInt("source");
            ActionRouter.voiceModule.voiceCallManager.startVoiceCallMatch(source);
        }
        MethodTracer.exit(64812);
    }
}
