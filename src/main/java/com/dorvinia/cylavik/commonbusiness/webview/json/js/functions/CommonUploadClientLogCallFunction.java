/*
 * Handles a JavaScript bridge call by asking the host service to push the app log to the server.
 * Activity, web view and params are ignored, and any Throwable from the push is swallowed, so the
 * bridge call itself does not fail.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import com.zentezo.hy.basic.router.ModuleServiceUtil;

import org.json.JSONObject;

public final class CommonUploadClientLogCallFunction extends JSFunction {
    @Override
    public void invoke(BaseActivity activity, LWebView lWebView, JSONObject params) {
        MethodTracer.enter(98501);
        try {
            ModuleServiceUtil.HostService.service.pushAppLogToServer();
        } catch (Throwable e) {
            // A failed upload is ignored.
        }
        MethodTracer.exit(98501);
    }
}
