/*
 * Starts a native animation effect from a page request: an SVGA effect when "svgaPackageId" is
 * positive, or else an H5 effect when "packageId" is positive, through the optional
 * liveEffectService. The page gets success once an effect has been handed off, and failed when
 * neither id is positive or the params cannot be parsed.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import android.text.TextUtils;

import com.dorvinia.cylavik.common.base.router.AppRouter;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayEffectPackageFunction extends JSFunction {
    @Override
    public void invoke(BaseActivity baseActivity, LWebView webView, JSONObject params) throws JSONException {
        try {
            // Ids start at 0, so a missing or empty id counts as "not requested" in the checks
            // below.
            long packageId = 0;
            long svgaPackageId = 0;
            if (params.has("packageId")) {
                String packageIdStr = params.getString("packageId");
                if (!TextUtils.isEmpty(packageIdStr)) {
                    // Ids are read as strings and parsed, so both "12" and 12 in the JSON work;
                    // text such as "12a" throws NumberFormatException, which the catch below turns
                    // into a failed reply.
                    packageId = Long.parseLong(params.getString("packageId"));
                }
            }
            if (params.has("svgaPackageId")) {
                String svgaPackageIdStr = params.getString("svgaPackageId");
                if (!TextUtils.isEmpty(svgaPackageIdStr)) {
                    svgaPackageId = Long.parseLong(params.getString("svgaPackageId"));
                }
            }
            Logz.d("packageId:%s svgaPackageId:%s", packageId, svgaPackageId);
            // SVGA wins when both ids are positive: for example, packageId "5" with svgaPackageId
            // "9" plays only SVGA package 9, with svgaConfig passed through as given.
            if (svgaPackageId > 0) {
                String svgaConfig = "";
                if (params.has("svgaConfig")) {
                    svgaConfig = params.getString("svgaConfig");
                }
                if (AppRouter.Services.liveEffectService!=null){
                    AppRouter.Services.liveEffectService.playSvgaEffect(baseActivity, svgaPackageId,svgaConfig);
                }
                // Success is reported even when liveEffectService is null and nothing is played.
                doSuccessCallback();
                Logz.d("svgaConfig:%s", svgaConfig);
                return;
            } else if (packageId > 0) {
                String query = "";
                if (params.has("query")) {
                    query = params.getString("query");
                }
                Logz.d("query:%s", query);
                if (AppRouter.Services.liveEffectService!=null){
                    AppRouter.Services.liveEffectService.playH5Effect(baseActivity, packageId,query);
                }
                doSuccessCallback();
                return;
            }
        } catch (Exception e) {
            Logz.e(e);
        }
        // This runs for zero or negative ids on both keys, and after any caught exception.
        doFaceildCallback();
    }

    private void doSuccessCallback() {
        callOnFunctionResultInvokedListener("{\"status\":\"success\"}");
    }

    private void doFaceildCallback() {
        callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
    }
}
