/*
 * Looks up a live animation effect resource by the "key" parameter through the hosting activity,
 * which must implement WebAnimEffect. It answers with status, url and data on success and
 * {"status":"failed"} otherwise.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import com.zentezo.hy.basic.temp.live.listener.WebAnimEffect;
import com.zentezo.hy.basic.temp.live.bean.LiveAnimEffectRes;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import logger.AppLogger;
import common.StringUtils;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 根据 key 获取直播动画特效资源
 */
public class LiveGiftFunction extends JSFunction {

    /**
     * Returns "" if building the JSON throws. invoke() treats that empty string as a serialization
     * failure.
     */
    private String getLiveWebAnimEffectJson(LiveAnimEffectRes liveAnimEffectRes) {
        MethodTracer.enter(66669);
        String jsonString = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("status", "success");
            jsonObject.put("url", liveAnimEffectRes.url);
            jsonObject.put("data", liveAnimEffectRes.data);
            jsonString = jsonObject.toString();
        } catch (Exception e) {
            AppLogger.error(e);
            MethodTracer.exit(66669);
            return jsonString;
        }
        MethodTracer.exit(66669);
        return jsonString;
    }

    /**
     * 返回 key 对应的动画特效资源，找不到时返回失败
     */
    @Override
    public void invoke(BaseActivity activity, LWebView lWebView, JSONObject jsonObject) throws JSONException {
        MethodTracer.enter(66668);
        // All three conditions are needed; if any one fails, control falls through to the failure
        // response.
        if (activity != null
                && activity instanceof WebAnimEffect
                && jsonObject.has("key")) {
            String key = jsonObject.getString("key");
            LiveAnimEffectRes liveAnimEffectRes = ((WebAnimEffect) activity)
                    .getLiveAnimEffectRes(key);
            if (liveAnimEffectRes != null) {
                String animEffectJson = getLiveWebAnimEffectJson(liveAnimEffectRes);
                // When serialization failed, nothing is reported and the method still returns, so
                // the page gets neither success nor the failure object.
                if (!StringUtils.isEmpty(animEffectJson)) {
                    callOnFunctionResultInvokedListener(animEffectJson);
                }
                MethodTracer.exit(66668);
                return;
            }
        }
        // Reached when the activity is missing or is not a WebAnimEffect, when "key" is absent, or
        // when no resource exists for the key.
        callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
        MethodTracer.exit(66668);
    }
}
