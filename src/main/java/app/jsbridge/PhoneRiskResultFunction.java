/*
 * Handles the outcome of a phone risk check. It first closes the hosting web view or activity,
 * then posts a PushSetting event on the default EventBus that carries the dangerToken and whether
 * the token was present, and answers success.
 */
package app.jsbridge;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.temp.live.listener.WebAnimEffect;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.common.base.views.activitys.JSWebViewActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import common.StringUtils;
import app.push.PushSetting;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PhoneRiskResultFunction extends JSFunction {

    public final void closeWebViewOrFinish(BaseActivity baseActivity) {
        MethodTracer.i(45575);
        if (baseActivity != null) {
            if (baseActivity instanceof JSWebViewActivity) {
                // closeWebView returning false means nothing was closed, so the activity itself is
                // finished instead. A WebAnimEffect activity only has its web view closed, and any
                // other activity is left open.
                if (!((JSWebViewActivity) baseActivity).closeWebView(false)) {
                    baseActivity.finish();
                }
            } else if (baseActivity instanceof WebAnimEffect) {
                ((WebAnimEffect) baseActivity).closeWebView(false);
            }
        }
        MethodTracer.o(45575);
    }

    @Override
    public void invoke(BaseActivity baseActivity, LWebView webView, JSONObject params) throws JSONException {
        MethodTracer.i(45574);
        String token = params.optString("dangerToken", "");
        closeWebViewOrFinish(baseActivity);
        // A missing, empty or blank token is still posted, with the flag false.
        if (StringUtils.isBlank(token)) {
            EventBus.getDefault().post(new PushSetting(token, false));
        } else {
            EventBus.getDefault().post(new PushSetting(token, true));
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("status", "success");
        sendResult(jsonObject.toString());
        MethodTracer.o(45574);
    }
}
