/*
 * Shares either a web link or an image URL for the page, chosen by showType: 0 goes to shareURL, 1
 * goes to shareImageURL, and any other value does nothing and sends no reply. Both paths pass this
 * object to BasicShareManager as the listener, so the result arrives later through onSuccess,
 * onCancel or onFailure. Each of these first runs the base class page callback and then replies
 * with the platform name and status. Missing string keys read as empty strings.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.zentezo.hy.base.share.manager.BasicShareManager;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import common.StringUtils;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json js 分享图片
 */
public class ShareImageUrlFunction extends ShareCallbackFunction {

    @Override
    public void invoke(BaseActivity activity, LWebView lWebView, JSONObject params) throws JSONException {
        MethodTracer.enter(85186);
        // Stores the page activity so the base callbacks can notify it when sharing ends.
        super.invoke(activity, lWebView, params);

        String url = params.optString("url");
        String title = params.optString("title");
        String desc = params.optString("desc");
        String imageUrl = params.optString("image-url");
        int shareType = params.optInt("showType");// 0分享链接，1直接分享图片
        JSONArray platforms = params.optJSONArray("platforms");
        // Stays null when platforms is absent or empty; otherwise it holds the ints in order, e.g.
        // [1,3] gives {1,3}.
        int[] types = null;
        if (null != platforms && platforms.length() > 0) {
            types = new int[platforms.length()];
            for (int i = 0; i < platforms.length(); i++) {
                types[i] = platforms.getInt(i);
            }
        }
        switch (shareType) {
            case 0:
                shareURL(activity, url, title, desc, imageUrl, params, types);
                break;
            case 1:
                shareImageURL(activity, title, desc, imageUrl, params, types);
                break;
        }
        MethodTracer.exit(85186);
    }

    private void shareImageURL(BaseActivity activity, String title, String desc, String image, JSONObject params, int[] types) throws JSONException {
        MethodTracer.enter(85187);
        // Fails at once only when both desc and image are empty; a title alone is not required.
        if (StringUtils.isEmpty(desc) && StringUtils.isEmpty(image)) {
            callOnFunctionResultInvokedListener("{\"platform\":\"none\", \"status\":\"failed\"}");
        } else {
            // Only the first platform is used; with no list, -2 is passed to the platform
            // conversion.
            final int platform=null!=types&&types.length>0?types[0]:-2;
            BasicShareManager.getInstance().shareImage( activity,BasicShareManager.getInstance().transformPlatformTypeWithLowShareSDK(platform), title, desc, image,"http://www.share.example/xpb/#/",this);
        }
        MethodTracer.exit(85187);
    }

    private void shareURL(BaseActivity activity, String url, String title, String desc, String imageUrl, JSONObject params, int[] types) {
        MethodTracer.enter(85188);
        // Link sharing needs url, title, desc and image url all to be non-empty; otherwise the
        // failure reply is sent without calling the share manager.
        if (StringUtils.isEmpty(url) || StringUtils.isEmpty(title)
                || StringUtils.isEmpty(desc) || StringUtils.isEmpty(imageUrl)) {
            callOnFunctionResultInvokedListener("{\"platform\":\"none\", \"status\":\"failed\"}");
        } else {
            int platform= BasicShareManager.getInstance().transformPlatformTypeWithLowShareSDK(BasicShareManager.getInstance().getPlatformType(types));
            BasicShareManager.getInstance() .shareWebUrl((Activity) activity,platform, title, desc, url, imageUrl,this);
        }
        MethodTracer.exit(85188);
    }

    @Override
    public void onSuccess(int platform) {
        MethodTracer.enter(85189);
        super.onSuccess(platform);
        callOnFunctionResultInvokedListener("{\"platform\":\""
                + BasicShareManager.getInstance().getPlatformName(platform) + "\", \"status\":\"success\"}");
        MethodTracer.exit(85189);
    }

    @Override
    public void onCancel(int platform) {
        MethodTracer.enter(85190);
        super.onCancel(platform);
        // A platform of zero or below is reported as none instead of being looked up by name,
        // while success always looks the name up.
        callOnFunctionResultInvokedListener("{\"platform\":\""
                + (platform > 0 ? BasicShareManager.getInstance().getPlatformName(platform) : "none")
                + "\", \"status\":\"canceled\"}");
        MethodTracer.exit(85190);
    }

    @Override
    public void onFailure(int platform, @Nullable String errorMsg) {
        MethodTracer.enter(85191);
        super.onFailure(platform, errorMsg);
        callOnFunctionResultInvokedListener("{\"platform\":\""
                + (platform > 0 ? BasicShareManager.getInstance().getPlatformName(platform) : "none")
                + "\", \"status\":\"failed\"}");
        MethodTracer.exit(85191);
    }

}
