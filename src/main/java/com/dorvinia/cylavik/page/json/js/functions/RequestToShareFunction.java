/*
 * Turns a page's share request into a parameter map and hands it to the third-party platform
 * chosen by the numeric platform value. The superclass invoke runs first. The reply is success
 * when ShareManager finds a platform for that number and failed when getPlatform returns null.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import android.text.TextUtils;

import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.commonbusiness.webview.json.js.functions.ShareCallbackFunction;
import com.dorvinia.cylavik.common.managers.share.ShareManager;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.webview.LWebView;
import com.dorvinia.cylavik.share.base.platforms.interfs.ThirdPlatform;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享
 */
public class RequestToShareFunction extends ShareCallbackFunction {

  @Override
  public void invoke(BaseActivity baseActivity, LWebView view, JSONObject jsonObject)
      throws JSONException {
    super.invoke(baseActivity, view, jsonObject);

    int platform = jsonObject.optInt("platform", 0);
    String title = jsonObject.optString("title", "");
    String thumb = jsonObject.optString("thumb", "");
    String description = jsonObject.optString("description", "");
    String webUrl = null;
    String imageUrl = null;

    // Without a media object, both URLs stay null and no SHARE_TYPE key is set.
    JSONObject mediaJson = jsonObject.optJSONObject("media");
    if (mediaJson != null) {
      webUrl = mediaJson.optString("webUrl");
      imageUrl = mediaJson.optString("image");
    }

    HashMap<String, String> params = new HashMap<>();
    params.put("title", title);
    // The description is stored under three keys, radioIntro, text and comment, and the thumb is
    // stored as imageUrl.
    params.put("radioIntro", description);
    params.put("text", description);
    params.put("comment", description);
    params.put("imageUrl", thumb);
    if (!TextUtils.isEmpty(webUrl)) {
      params.put("url", webUrl);
      params.put("siteUrl", webUrl);
      params.put("SHARE_TYPE", "web");//此处为分享类型
    }
    // This check runs after the web URL one, so when both are given SHARE_TYPE ends up "image"
    // while url and siteUrl stay in the map.
    if (!TextUtils.isEmpty(imageUrl)) {
      params.put("SHARE_TYPE", "image");//此处为分享类型
    }

    Logz.tag("RequestToShareFunction").i("invoke platform:%s", platform);
    ThirdPlatform thirdPlatform = ShareManager.getThirdPlatformManager().getPlatform(platform);
    if (thirdPlatform != null) {
      thirdPlatform.share(baseActivity, params);
      callOnFunctionResultInvokedListener("{\"status\":\"success\"}");
    } else {
      callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
    }
  }
}
