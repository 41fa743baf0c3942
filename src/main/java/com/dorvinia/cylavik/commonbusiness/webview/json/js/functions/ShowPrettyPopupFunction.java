/*
 * Forwards a prettyBand value from a web page to the live module's service, which shows a dialog
 * for it, and replies success whether or not a dialog was requested.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 展示靓号弹窗
 *
 */
public final class ShowPrettyPopupFunction extends JSFunction {
    @Override
    public void invoke(@Nullable BaseActivity baseActivity, @Nullable LWebView lWebView, @Nullable JSONObject params) throws JSONException {
        MethodTracer.enter(72934);
        // Read as: params is non-null and has prettyBand. Otherwise no dialog is shown, but
        // success is still reported.
        if (!(params == null || !params.has("prettyBand"))) {
            String prettyBand = params.optString("prettyBand");
            ModuleServiceUtil.LiveService.liveJsFunctionService.showPrettySendDialog(baseActivity, prettyBand);
        }
        JSONObject result = new JSONObject();
        result.put("status", "success");
        callOnFunctionResultInvokedListener(result.toString());
        MethodTracer.exit(72934);
    }
}
