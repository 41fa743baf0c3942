/*
 * Creates a random UUID string, stores it on the web view when one is given, and returns it as
 * {"udid":...,"status":"success"}. A null web view still gets the result, but nothing is stored.
 */
package app.jsbridge;

import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 生成udid
 * 回调：{"udid":"","status":"success"}
 */
public class GenerateUdidFunction extends JSFunction {
    @Override
    public void invoke(BaseActivity sender, LWebView webView, JSONObject jsonParams) throws JSONException {
        String udid = UUID.randomUUID().toString();
        if (webView != null) {
            webView.setUdid(udid);
        }
        JSONObject jsonObj = new JSONObject();
        jsonObj.put("udid", udid);
        jsonObj.put("status", "success");
        sendResult(jsonObj.toString());
    }
}
