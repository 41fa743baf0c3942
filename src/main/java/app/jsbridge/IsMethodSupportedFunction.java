/*
 * Tells the page whether the bridge supports a named function by looking funcName up in
 * JsFunctionBridge. Null params, a missing or blank funcName, or an unknown name all report false.
 * Each looked-up name is logged with its outcome.
 */
package app.jsbridge;

import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.Logger2;
import common.StringUtils;

/**
 * 判断是否支持的方法
 * 参数：{"funcName":"funcName"}
 */
public class IsMethodSupportedFunction extends JSFunction {
    @Override
    public void invoke(BaseActivity sender, LWebView webView, JSONObject jsonParams) throws JSONException {

        if (jsonParams != null) {
            // Checking with has first turns a missing key into null instead of a thrown
            // JSONException, and the blank check below then rejects it.
            String funcName = jsonParams.has("funcName") ? jsonParams.getString("funcName") : null;
            if (StringUtils.isBlank(funcName)) {
                sendStatus(false);
                return;
            }
            if (JsFunctionBridge.isSupported(funcName)) {
                sendStatus(true);
                Logger2.info("yks RequestIsMethodSupportFunction true method name = %s", funcName);
            } else {
                sendStatus(false);
                Logger2.info("yks RequestIsMethodSupportFunction false   method name = %s", funcName);
            }
        } else {
            sendStatus(false);
        }
    }
}
