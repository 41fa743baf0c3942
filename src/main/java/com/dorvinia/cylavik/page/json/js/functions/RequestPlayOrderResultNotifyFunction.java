/*
 * Forwards an order result from the page as a PlayOrderResultEvent on the default EventBus, but
 * only for a non-empty orderId whose status is 1. The page gets a success reply either way.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import app.social.play.order.events.PlayOrderResultEvent;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import common.StringUtils;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求订单结果通知
 */
public class RequestPlayOrderResultNotifyFunction extends JSFunction {
  /**
   * Status values read from the page; a missing status counts as failed.
   */
  private static final int STATUS_FAILED = 0;
  private static final int STATUS_SUCCESS = 1;

  @Override
  public void invoke(BaseActivity baseActivity, LWebView view, JSONObject jsonObject)
      throws JSONException {
    String orderId = jsonObject.optString("orderId", "");
    int status = jsonObject.optInt("status", STATUS_FAILED);
    if (!StringUtils.isEmpty(orderId) && status == STATUS_SUCCESS) {
      // satisfy defaults to 1 and anonymous to 0 when the page leaves them out.
      int satisfy = jsonObject.optInt("satisfy", 1);
      int anonymous = jsonObject.optInt("anonymous", 0);
      EventBus.getDefault().post(new PlayOrderResultEvent(orderId, satisfy, anonymous));
    }

    callOnFunctionResultInvokedListener("{\"status\":\"success\"}");
  }
}
