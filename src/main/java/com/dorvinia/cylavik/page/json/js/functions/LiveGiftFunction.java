/*
 * Looks up an animation effect resource by the "key" param through an activity that implements
 * WebAnimEffect and returns its url and data as {"status":"success",...}; any other case reports
 * {"status":"failed"}.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import com.zentezo.hy.basic.temp.live.listener.WebAnimEffect;
import com.zentezo.hy.basic.temp.live.bean.LiveAnimEffectRes;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import common.StringUtils;
import com.dorvinia.cylavik.sdk.webview.LWebView;
import app.common.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveGiftFunction extends JSFunction {

    /**
     * Returns an empty string instead of throwing if building the JSON fails, and invoke treats
     * that as a signal to send nothing.
     */
    private String getLiveWebAnimEffectJson(LiveAnimEffectRes liveAnimEffectRes) {
        try {
            JSONObject result = new JSONObject();
            result.put("status", "success");
            result.put("url", liveAnimEffectRes.url);
            result.put("data", liveAnimEffectRes.data);
            return result.toString();
        } catch (Exception e) {
            Logger2.error(e);
            return "";
        }
    }

    @Override
    public void invoke(BaseActivity baseActivity, LWebView webView, JSONObject params) throws JSONException {
        // The instanceof test already rules out null; activities that do not implement
        // WebAnimEffect fall through to the failed reply.
        if (baseActivity != null && baseActivity instanceof WebAnimEffect) {

            if (params.has("key")) {
                String key = params.getString("key");
                LiveAnimEffectRes liveAnimEffectRes = ((WebAnimEffect) baseActivity).getLiveAnimEffectRes(key);

                if (liveAnimEffectRes != null) {
                    String json = getLiveWebAnimEffectJson(liveAnimEffectRes);
                    if (!StringUtils.isEmpty(json)) {
                        // If the JSON was empty, invoke still returns here, so that path sends no
                        // callback at all rather than a failed one.
                        callOnFunctionResultInvokedListener(json);
                    }
                    return;
                }
            }
        }
        callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
    }
}
