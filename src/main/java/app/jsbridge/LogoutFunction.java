/*
 * Logs the user out on a page's request, but only when the page's token exactly equals the token
 * cached for the web view's current URL. On a match it posts the pp_logout_action notification and
 * reports success; any other case reports failure.
 */
package app.jsbridge;

import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

import common.StringUtils;
import app.notification.NotificationCenter;

/**
 * 退出登录
 */
public class LogoutFunction extends JSFunction {
    @Override
    public void invoke(BaseActivity sender, LWebView webView, JSONObject jsonParams) throws JSONException {
        if (jsonParams != null) {
            final String url = webView.getUrl();
            if (!StringUtils.isEmpty(url)) {
                final String token = webView.getLizhiToken(url);
                if (!StringUtils.isEmpty(token)) {
                    // A missing token param becomes an empty string. It can never match, because
                    // an empty cached token was already rejected above.
                    String sendToken = jsonParams.optString("token", "");
                    if (token.equals(sendToken)) {
                        NotificationCenter.getInstance().post("pp_logout_action");
                        sendStatus(true);
                    } else {
                        sendStatus(false);
                    }
                } else {
                    sendStatus(false);
                }
            } else {
                sendStatus(false);
            }
        } else {
            sendStatus(false);
        }
    }
}
