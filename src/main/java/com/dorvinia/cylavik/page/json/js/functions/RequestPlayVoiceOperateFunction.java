/*
 * Plays or stops a recorded voice file for the page through the shared WebViewRecordManager. A
 * play value of 1 starts playback of voicePath; any larger value resets the player.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import com.zentezo.hy.common.manager.record.WebViewRecordManager;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import common.StringUtils;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 播放录音操作
 */
public class RequestPlayVoiceOperateFunction extends JSFunction {

  @Override
  public void invoke(BaseActivity baseActivity, LWebView view, JSONObject jsonObject)
      throws JSONException {
    if (jsonObject == null) {
      callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
      return;
    }

    String localPath = jsonObject.optString("voicePath", "");
    int operation = jsonObject.optInt("play", 0);

    // 参数错误
    if (StringUtils.isEmpty(localPath) || operation <= 0) {
      callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
      return;
    }

    // 播放
    if (operation == 1) {
        WebViewRecordManager.Companion.get().playRecording(baseActivity, localPath);
    } else {
        // For example, play 2 ends up here and resets the player, yet voicePath still had to be
        // non-empty to get past the check above.
        WebViewRecordManager.Companion.get().resetPlayer();
    }
    callOnFunctionResultInvokedListener("{\"status\":\"success\"}");
  }
}
