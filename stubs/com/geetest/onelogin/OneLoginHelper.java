// Stand-in for the Geetest OneLogin (carrier one-tap login) SDK's OneLoginHelper. The carrier service
// is unavailable here: no pre-fetched token is ever valid, and preGetToken / requestToken answer the
// listener at once with {"status": 500, "errorCode": "unavailable", "msg": ...}, so callers fall back
// to their other sign-in paths.
package com.geetest.onelogin;

import android.content.Context;

import com.geetest.onelogin.config.AuthRegisterViewConfig;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

public class OneLoginHelper {
    public static final int STATUS_UNAVAILABLE = 500;

    private static final OneLoginHelper INSTANCE = new OneLoginHelper();

    private OneLoginHelper() {
    }

    public static OneLoginHelper with() {
        return INSTANCE;
    }

    public OneLoginHelper init(Context context) {
        return this;
    }

    public OneLoginHelper setLogEnable(boolean enable) {
        return this;
    }

    public boolean isPreGetTokenResultValidate() {
        return false;
    }

    public void preGetToken(String appId, int timeoutMs, AbstractOneLoginListener listener) {
        answerUnavailable(listener);
    }

    public void requestToken(OneLoginThemeConfig themeConfig, AbstractOneLoginListener listener) {
        answerUnavailable(listener);
    }

    public OneLoginHelper addOneLoginRegisterViewConfig(String name, AuthRegisterViewConfig config) {
        return this;
    }

    public void dismissAuthActivity() {
    }

    public void removeOneLoginListener() {
    }

    private static void answerUnavailable(AbstractOneLoginListener listener) {
        if (listener == null) {
            return;
        }
        JSONObject result = new JSONObject();
        try {
            result.put("status", STATUS_UNAVAILABLE);
            result.put("errorCode", "unavailable");
            result.put("msg", "carrier login service unavailable");
        } catch (JSONException ignored) {
            // constant keys and values
        }
        listener.onResult(result);
    }
}
