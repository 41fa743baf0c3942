/*
 * Logs the user out when the page presents the token that the web view holds for its current URL.
 * The token kept for that URL must equal the page's "token" value; only then is the
 * pp_logout_action notification posted and success returned. Every earlier check that fails
 * replies failed without posting.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import app.notification.NotificationCenter;
import common.StringUtils;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestLogoutFunction extends JSFunction {

  @Override
  public void invoke(BaseActivity baseActivity, LWebView webView, JSONObject jsonObject)
      throws JSONException {

    if (jsonObject == null) {
      callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
      return;
    }
    String targetUrl = webView.getUrl();
    if (StringUtils.isEmpty(targetUrl)) {
      callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
      return;
    }
    String originToken = webView.getLizhiToken(targetUrl);
    if (StringUtils.isEmpty(originToken)) {
      callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
      return;
    }
    // A missing token becomes the empty string, which can never equal originToken because that was
    // already checked to be non-empty.
    String pageToken = jsonObject.optString("token", "");
    if (originToken.equals(pageToken)) {
      NotificationCenter.getInstance().postNotification("pp_logout_action");
      callOnFunctionResultInvokedListener("{\"status\":\"success\"}");
    } else {
      callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
    }
  }
}
