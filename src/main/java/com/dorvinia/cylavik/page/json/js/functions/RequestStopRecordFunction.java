package com.dorvinia.cylavik.page.json.js.functions;

import com.zalnera.common.manager.voice.VoiceManager;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.commonbusiness.base.utils.record.IVoiceRecordListenter;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 结束录音操作
 */
public class RequestStopRecordFunction extends JSFunction implements IVoiceRecordListenter {

  @Override
  public void invoke(BaseActivity baseActivity, LWebView view, JSONObject jsonObject)
      throws JSONException {
    VoiceManager.Companion.getInstance().addRecordListener(this);
    VoiceManager.Companion.getInstance().stopRecord();
  }

  @Override
  public void onError(String errorMsg) {
    callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
    VoiceManager.Companion.getInstance().removeRecordListener(this);
  }

  @Override
  public void onSuccess(String filePath, long totalTime) {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("localPath", filePath);
      jsonObject.put("duration", totalTime / 1000);
      jsonObject.put("status", "success");
    } catch (JSONException e) {
      e.printStackTrace();
    }
    callOnFunctionResultInvokedListener(jsonObject.toString());
    VoiceManager.Companion.getInstance().removeRecordListener(this);
  }
}
