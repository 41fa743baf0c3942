/*
 * Stores share information sent by a page on the WebViewActivity that hosts it. The call fails
 * when params are missing or empty, or when the host is another type of activity.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.common.webview.json.WebViewActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 为WebViewActivity配置分享信息
 */
public class ConfigShareUrlFunction extends ShareCallbackFunction {
    @Override
    public void invoke(BaseActivity activity, LWebView lWebView, JSONObject params) throws JSONException {
        MethodTracer.enter(82746);
        // length counts keys, so an empty object {} also reports failed.
        if(null == params || params.length() <= 0 || !(activity instanceof  WebViewActivity)) {
            callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
        } else {
            // Gson maps the params JSON onto the ShareInfo model by its field names, so keys that
            // the model does not declare are dropped.
            app.jsbridge.ConfigShareUrlFunction.ShareInfo model = new Gson().fromJson(params.toString(), app.jsbridge.ConfigShareUrlFunction.ShareInfo.class);
            ((WebViewActivity) activity).setJsShareInfo(model);
            callOnFunctionResultInvokedListener("{\"status\":\"success\"}");
        }
        MethodTracer.exit(82746);
    }

    /**
     * SerializedName maps the page's JSON keys onto these fields, for example "image-url" onto
     * imageUrl, while platforms arrives as a JSON array of ints.
     */
    public static class JsShareInfo {
        /**
         * 图片地址
         */
        @SerializedName("image-url")
        public String imageUrl;
        /**
         * 分享标题
         */
        @SerializedName("title")
        public String title;
        /**
         * 分享内容
         */
        @SerializedName("desc")
        public String desc;
        /**
         * 分享链接
         */
        @SerializedName("url")
        public String url;
        /**
         * 要分享的平台
         */
        @SerializedName("platforms")
        public int[] platforms;
        @SerializedName("showTitle")
        public String showTitle;
        @SerializedName("showSubtitle")
        public String showSubtitle;
    }
}
