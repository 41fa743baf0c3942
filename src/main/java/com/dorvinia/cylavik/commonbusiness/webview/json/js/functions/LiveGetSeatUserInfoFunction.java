/*
 * Answers the page with the current live room's seat users. It builds a JSON object with status
 * "success" and seatUserInfoList from the live module service, then reports it as a string.
 * Incoming parameters are ignored.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取当前房间座位用户信息
 */
public final class LiveGetSeatUserInfoFunction extends JSFunction {

    //获取当前房间座位用户信息
    @Override
    public void invoke(BaseActivity baseActivity, LWebView lWebView, JSONObject jsonObject) throws JSONException {
        MethodTracer.enter(54542);
        JSONObject result = new JSONObject();
        result.put("status", "success");
        // With org.json, putting a null value removes the key, so a null from the service leaves
        // the result with only "status".
        result.put("seatUserInfoList", ModuleServiceUtil.LiveService.liveModuleService.getLiveSeatUserJsonInfo());
        callOnFunctionResultInvokedListener(result.toString());
        MethodTracer.exit(54542);
    }
}
