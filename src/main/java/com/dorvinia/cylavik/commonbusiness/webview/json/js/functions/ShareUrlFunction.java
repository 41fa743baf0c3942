/*
 * Shares a web link from the page through BasicShareManager and replies with a JSON platform and
 * status. The outcome arrives later through the share callbacks, for which this object registers
 * itself. Unlike the variant that reads keys with optString, url, title, desc and image-url are
 * required here: a missing key makes getString throw JSONException out of invoke before any reply
 * is sent.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.zentezo.hy.base.share.manager.BasicShareManager;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享链接
 */
public class ShareUrlFunction extends ShareCallbackFunction {



    @Override
    public void invoke(BaseActivity activity, LWebView lWebView, JSONObject params) throws JSONException {


        MethodTracer.enter(82521);
        super.invoke(activity, lWebView, params);

        String url = params.getString("url");
        String title = params.getString("title");
        String desc = params.getString("desc");
        String imageUrl = params.getString("image-url");
        JSONArray platforms;
        int[] types = null;
        // platforms is optional; types stays null when it is absent or empty, and getPlatformType
        // then receives null.
        if (params.has("platforms")) {
            platforms = params.getJSONArray("platforms");
            if (null != platforms && platforms.length() > 0) {
                types = new int[platforms.length()];
                for (int i = 0; i < platforms.length(); i++) {
                    types[i] = platforms.getInt(i);
                }
            }
        }
        // Keys that are present but empty still reach this check and are answered with a failure
        // reply.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(title)
                || TextUtils.isEmpty(desc) || TextUtils.isEmpty(imageUrl)) {
            callOnFunctionResultInvokedListener("{\"platform\":\"none\", \"status\":\"failed\"}");
        } else {
            // The platform list is first reduced to one platform type and then converted by
            // transformPlatformTypeWithLowShareSDK before the share starts.
            int platform= BasicShareManager.getInstance().transformPlatformTypeWithLowShareSDK(BasicShareManager.getInstance().getPlatformType(types));
            BasicShareManager.getInstance() .shareWebUrl((Activity) activity,platform, title, desc, url, imageUrl,this);
        }
        MethodTracer.exit(82521);
    }

    @Override
    public void onSuccess(int platform) {
        MethodTracer.enter(82522);
        super.onSuccess(platform);
        callOnFunctionResultInvokedListener("{\"platform\":\""
                + BasicShareManager.getInstance().getPlatformName(platform) + "\", \"status\":\"success\"}");
        MethodTracer.exit(82522);
    }

    @Override
    public void onCancel(int platform) {
        MethodTracer.enter(82523);
        super.onCancel(platform);
        // Cancel and failure report none for a platform of zero or below, while success always
        // asks for the platform name.
        callOnFunctionResultInvokedListener("{\"platform\":\""
                + (platform > 0 ? BasicShareManager.getInstance().getPlatformName(platform) : "none")
                + "\", \"status\":\"canceled\"}");
        MethodTracer.exit(82523);
    }

    @Override
    public void onFailure(int platform, @Nullable String errorMsg) {
        MethodTracer.enter(82524);
        super.onFailure(platform, errorMsg);
        callOnFunctionResultInvokedListener("{\"platform\":\""
                + (platform > 0 ? BasicShareManager.getInstance().getPlatformName(platform) : "none")
                + "\", \"status\":\"failed\"}");
        MethodTracer.exit(82524);
    }

}
