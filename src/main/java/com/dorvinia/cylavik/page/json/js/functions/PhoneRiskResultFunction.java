/*
 * Handles the page's phone risk check result: it closes the web view first, then posts a
 * PushSetting event carrying the "dangerToken" param and a flag that is true only when the token
 * is non-empty. The page always gets {"status":"success"}, even when the token is missing, so the
 * real outcome goes out only through the event.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import com.zentezo.hy.basic.temp.live.listener.WebAnimEffect;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.common.base.views.activitys.JSWebViewActivity;
import common.StringUtils;
import com.dorvinia.cylavik.sdk.webview.LWebView;
import app.push.PushSetting;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PhoneRiskResultFunction extends JSFunction {

    @Override
    public void invoke(BaseActivity baseActivity, LWebView webView, JSONObject params) throws JSONException {
        boolean isResultOk = false;
        // A missing token reads as "", which leads to the false branch below.
        String dangerToken = params.optString("dangerToken", "");

        // The web view is closed before the event is posted, whatever the token holds.
        closeWebView(baseActivity);
        if (StringUtils.isEmpty(dangerToken)) {
            isResultOk = false;
            EventBus.getDefault().post(new PushSetting(dangerToken, isResultOk));
        } else {
            isResultOk = true;
            EventBus.getDefault().post(new PushSetting(dangerToken, isResultOk));
        }
        JSONObject result = new JSONObject();
        result.put("status", "success");
        callOnFunctionResultInvokedListener(result.toString());
    }

    /**
     * How the page is closed depends on the activity type: a JSWebViewActivity whose
     * closeWebView(false) returns false is finished outright, a WebAnimEffect activity gets
     * closeWebView(false) with its result ignored, and any other activity is left open.
     */
    private void closeWebView(BaseActivity baseActivity) {
        if(baseActivity != null){
            if(baseActivity instanceof JSWebViewActivity) {
                if(!((JSWebViewActivity)baseActivity).closeWebView(false)){
                    baseActivity.finish();
                }
            }else if(baseActivity instanceof WebAnimEffect){
                ((WebAnimEffect)baseActivity).closeWebView(false);
            }
        }
    }
}
