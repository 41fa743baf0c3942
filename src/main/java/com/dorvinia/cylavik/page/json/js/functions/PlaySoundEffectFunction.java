/*
 * Plays the sound at the "src" param through an activity that implements SoundFunctionInterface
 * and reports success, or failed when src is blank or playback throws.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import com.zentezo.hy.basic.temp.live.listener.SoundFunctionInterface;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import common.StringUtils;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class PlaySoundEffectFunction extends JSFunction {
    @Override
    public void invoke(BaseActivity baseActivity, LWebView webView, JSONObject params) throws JSONException {
        try {
            // A null activity, or one that does not implement SoundFunctionInterface, returns
            // without any callback, so the page gets no reply.
            if (baseActivity == null||!(baseActivity instanceof SoundFunctionInterface))return;
            String src = null;
            if (params.has("src")) {
                src = params.getString("src");
            }
            // A missing "src" stays null, and a blank one is also refused, so both give failed
            // before playSound is called.
            if (StringUtils.isBlank(src)){
                callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
                return;
            }
            ((SoundFunctionInterface)baseActivity).playSound(src);
            callOnFunctionResultInvokedListener("{\"status\":\"success\"}");
        } catch (Exception e) {
            // Any exception from reading the params or from playSound is turned into a failed
            // reply instead of leaving invoke.
            callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
        }
    }

}
