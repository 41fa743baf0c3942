/*
 * Uploads a local file named by the page and replies once an upload id is known. invoke checks the
 * JSON, the path, a positive uploadType and that the file exists. It then builds a ComBizUpload
 * and hands it to WebViewUploadManager with this object as the callback. onGetUploadId replies
 * success with the id and onError replies failed. uploadResult does nothing, so the page hears
 * about the id but not about the finished transfer.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import com.zalnera.common.manager.upload.EasyUploader;
import com.zentezo.hy.common.upload.WebViewUploadManager;
import com.zentezo.hy.common.upload.model.ComBizUpload;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import common.StringUtils;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.jetbrains.annotations.NotNull;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求上传文件
 */
public class RequestUploadFileFunction extends JSFunction implements EasyUploader.OnUploadResult {

  @Override
  public void invoke(BaseActivity baseActivity, LWebView view, JSONObject jsonObject)
      throws JSONException {
    if (jsonObject != null) {
      String localPath = jsonObject.optString("file", "");
      String extra = jsonObject.optString("extra", "");
      // A missing uploadType reads as 0 and is rejected together with the other bad arguments
      // below.
      int uploadType = jsonObject.optInt("uploadType", 0);

      // 参数判断
      if (StringUtils.isEmpty(localPath) || uploadType <= 0) {
        doUploadFailedCallback();
        return;
      }

      // 判断文件是否存在，不存，则直接返回失败
      File file = new File(localPath);
      if (!file.exists()) {
        doUploadFailedCallback();
        return;
      }
      ComBizUpload upload = ComBizUpload.Companion.create(uploadType, extra, localPath);
      WebViewUploadManager.Companion.get().upload(upload,  this);
    } else {
      doUploadFailedCallback();
    }
  }

  /**
   * 获取uploadid成功之后的回调
   *
   * @param uploadId uploadid
   */
  private void doGetUploadIdSucessCallback( final long uploadId) {
    JSONObject jsonObject = new JSONObject();
    try {
      // The id is sent as a string, so an uploadId of 42 becomes "42".
      jsonObject.put("uploadId", String.format("%s", uploadId));
      jsonObject.put("status", "success");
    } catch (JSONException e) {
      e.printStackTrace();
    }
    callOnFunctionResultInvokedListener(jsonObject.toString());
  }

  /**
   * 上传失败的回调
   */
  private void doUploadFailedCallback() {
    callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
  }

  public RequestUploadFileFunction() {
    super();
  }

  @Override public void onGetUploadId(long uploadId) {
    doGetUploadIdSucessCallback(uploadId);
  }

  @Override public void uploadResult(long uploadId, boolean isUploadSuccessed) {

  }

  @Override public void onError(@NotNull String message) {
    doUploadFailedCallback();
  }
}
