/*
 * Forwards a page's tracking event to SpiderLanvoTixManager.
 */
package app.jsbridge;

import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 埋点追踪
 * 参数：{"eventId":"id","policyMode":1,"label":""}
 */
public class TrackEventFunction extends JSFunction {
    @Override
    public void invoke(BaseActivity sender, LWebView webView, JSONObject jsonParams) throws JSONException {
        String eventId = jsonParams.has("eventId") ? jsonParams.getString("eventId") : null;
        String label = jsonParams.has("label") ? jsonParams.getString("label") : null;
        // policyMode 1 becomes true for trackEvent; any other or missing value becomes false.
        int policyMode = jsonParams.has("policyMode") ? jsonParams.getInt("policyMode") : 0;
        if (eventId != null) {
            // label holds JSON object text, which is parsed here. A missing label becomes an empty
            // object. Text that is not a JSON object throws JSONException out of invoke, so no
            // status is sent.
            SpiderLanvoTixManager.getInstance().trackEvent
                    (
                            eventId, label == null ? new JSONObject() : new JSONObject(label), policyMode == 1
                    );
            sendStatus(true);
        } else {
            sendStatus(false);
        }
    }
}
