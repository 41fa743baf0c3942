/*
 * Tells the page whether a named native function can be called. It reads funcName from the JSON
 * and replies success when JSFunctionBridage reports that name as supported, otherwise failed. A
 * null argument, a missing key or an empty name also reply failed.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import common.StringUtils;
import com.dorvinia.cylavik.sdk.webview.LWebView;
import app.common.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求是否支持调用相应的方法
 */
public class RequestIsMethodSupportFunction extends JSFunction {

  @Override
  public void invoke(BaseActivity baseActivity, LWebView webView, JSONObject jsonObject)
      throws JSONException {
    if (jsonObject == null) {
      callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
      return;
    }

    String methodName = null;
    if (jsonObject.has("funcName")) {
      methodName = jsonObject.getString("funcName");
    }

    // 参数为空返回错误
    if (StringUtils.isNullOrEmpty(methodName)) {
      callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
      return;
    }

    // The lookup uses the exact string the page sent; both outcomes are logged together with that
    // name.
    if (JSFunctionBridage.isFunctionSupport(methodName)) {
      callOnFunctionResultInvokedListener("{\"status\":\"success\"}");

      Logger2.info("abc RequestIsMethodSupportFunction true method name = %s", methodName);
    } else {
      callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");

      Logger2.info("abc RequestIsMethodSupportFunction false   method name = %s", methodName);
    }
  }
}
