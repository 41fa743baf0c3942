/*
 * Answers a page's request to start verification. When the params carry a businessId and the
 * session uid is positive, it opens the verification flow from the sending activity and reports
 * success. A uid of zero or less reports failure.
 */
package app.jsbridge;

import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

import com.zentezo.hy.common.common.user.manager.VerifyManager;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

/**
 * 登录状态下跳转认证
 * 参数：{"businessId":10}
 */
public class CheckLoginFunction extends JSFunction {
    @Override
    public void invoke(BaseActivity sender, LWebView webView, JSONObject jsonParams) throws JSONException {
        // Null params, or params without businessId, send no status at all.
        if (jsonParams != null && jsonParams.has("businessId")) {
            jsonParams.getInt("businessId");
            if (SessionManager.getSessionHelper().getUid() > 0) {
                VerifyManager.getInstance().goToVerify(sender);
                sendStatus(true);
            } else {
                sendStatus(false);
            }
        }
    }
}
