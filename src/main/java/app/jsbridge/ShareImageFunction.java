/*
 * Shares an image string from the page to a chosen platform through the hosting WebViewActivity,
 * and answers true or false. Platforms 0 and 4 first need storage permission and an existing cache
 * directory, and the share is attempted only after those checks pass.
 */
package app.jsbridge;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.common.base.utils.PermissionUtil;
import com.zentezo.hy.common.webview.json.WebViewActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.Logger2;
import app.common.StorageConstants;

public class ShareImageFunction extends JSFunction {

  @Override
  public void invoke(final BaseActivity baseActivity, LWebView view, JSONObject jsonObj) throws JSONException {
    MethodTracer.i(45612);
    // Only a WebViewActivity can share, so any other caller, or null, gets false at once.
    if(baseActivity != null && baseActivity instanceof WebViewActivity) {
      String image = null;

      if(jsonObj.has("image")) {
        image = jsonObj.getString("image");
      }

      // Logs the length of the image string, not its content.
      Logger2.debug("ShareImageFunction image size " + (image != null ? image.length() : 0));

      String tips = jsonObj.optString("text", null);
      // Without a "platform" key the value stays 0. That still triggers the storage steps below,
      // but sharing is then refused because hasPlatforms is false.
      int platform = 0;
      boolean hasPlatforms = false;
      if(jsonObj.has("platform")) {
        platform = jsonObj.getInt("platform");
        hasPlatforms = true;
      }

      final boolean needWriteStorage = platform == 0
              || platform == 4;
      // If the permission request, made with request code 1, does not return true, the page gets
      // false at once.
      if (needWriteStorage
              && !PermissionUtil.requestPermission(
              baseActivity,
              1,
              PermissionUtil.PermissionEnum.WRITE_EXTERNAL_STORAGE,
              PermissionUtil.PermissionEnum.READ_EXTERNAL_STORAGE)) {
        sendResult(false);
        MethodTracer.o(45612);
        return;
      } else if (needWriteStorage) {
        String dirPath = StorageConstants.cachesPath;
        try {
          File searchFile = new File(dirPath);
          // Creates the cache directory when it is missing; if that throws, the method returns
          // without sending any result.
          if (!searchFile.exists()) {
            searchFile.mkdirs();
          }
        } catch (Exception e) {
          e.printStackTrace();
          MethodTracer.o(45612);
          return;
        }
      }

      boolean sucess = false;
      // True only when a platform was given, the image is non-empty and shareImage returns true;
      // shareImage is not called unless the first three checks pass.
      if (hasPlatforms && image != null && image.length() > 0 && ((WebViewActivity) baseActivity).shareImage(image, tips, platform)) {
        sucess = true;
      }
      sendResult(sucess);
    } else {
      sendResult(false);
    }
    MethodTracer.o(45612);
  }
}
