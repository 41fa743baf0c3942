/*
 * Starts a recording for the page once the record permission is held, replying success after
 * startRecord and failed otherwise.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import com.zentezo.hy.common.manager.record.WebViewRecordManager;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.dorvinia.cylavik.common.base.utils.PermissionUtil;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开始录音
 */
public class RequestStartRecordFunction extends JSFunction {
  /**
   * Request code handed to PermissionUtil together with the record permission check.
   */
  private final int REQUEST_PERMISSION_RECORD_CODE = 2000;

  @Override
  public void invoke(BaseActivity baseActivity, LWebView view, JSONObject jsonObject)
      throws JSONException {
    boolean result = PermissionUtil.checkPermission(baseActivity,
        REQUEST_PERMISSION_RECORD_CODE,
        PermissionUtil.PermissionEnum.RECORD);
    // When the check returns false, the page gets failed at once and the recorder is not started.
    if (result) {
        WebViewRecordManager.Companion.get().startRecord();
      callOnFunctionResultInvokedListener("{\"status\":\"success\"}");
    } else {
      callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
    }
  }

}
