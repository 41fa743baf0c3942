/*
 * Stops the shared recording and reports the outcome to the page through callbacks instead of from
 * invoke. invoke registers this object as a record listener and then stops the recorder. onSuccess
 * or onError sends the reply and unregisters the listener again.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import com.zentezo.hy.common.manager.record.WebViewRecordManager;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.common.utils.voice.IVoiceRecordListener;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 结束录音操作
 */
public class RequestStopRecordFunction extends JSFunction implements IVoiceRecordListener {

  @Override
  public void invoke(BaseActivity baseActivity, LWebView view, JSONObject jsonObject)
      throws JSONException {
    // Registering before stopRecord means a callback raised while stopping already finds this
    // listener.
    WebViewRecordManager.Companion.get().addRecordListener(this);
    WebViewRecordManager.Companion.get().stopRecord();
  }

  @Override
  public void onError(String errorMsg) {
    callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
    WebViewRecordManager.Companion.get().removeRecordListener(this);
  }

  @Override
  public void onSuccess(String filePath, long totalTime) {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("localPath", filePath);
      // totalTime is divided by 1000 with integer division, so a totalTime of 2500 is sent as a
      // duration of 2.
      jsonObject.put("duration", totalTime / 1000);
      jsonObject.put("status", "success");
    } catch (JSONException e) {
      e.printStackTrace();
    }
    callOnFunctionResultInvokedListener(jsonObject.toString());
    WebViewRecordManager.Companion.get().removeRecordListener(this);
  }
}
