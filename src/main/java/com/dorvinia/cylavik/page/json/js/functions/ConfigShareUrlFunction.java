/*
 * Converts share details sent by a page into a ShareInfo with Gson and hands them to a
 * WebViewActivity host through setJsShareInfo, answering success or failed. The type parsed is
 * app.jsbridge.ConfigShareUrlFunction.ShareInfo, not the nested JsShareInfo declared here.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.common.webview.json.WebViewActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;
import com.dorvinia.cylavik.commonbusiness.webview.json.js.functions.ShareCallbackFunction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * h5web 设置分享信息
 */

public class ConfigShareUrlFunction extends ShareCallbackFunction {

    @Override
    public void invoke(BaseActivity baseActivity, LWebView lWebView, JSONObject jsonObject) throws JSONException {

        // An empty object such as {} fails just like null, before the host type is checked.
        if (jsonObject != null && jsonObject.length() > 0) {

            if (baseActivity instanceof WebViewActivity) {

                // The object is turned back into text because Gson reads JSON text, not org.json
                // objects. Gson ignores keys it has no field for.
                app.jsbridge.ConfigShareUrlFunction.ShareInfo shareInfo = new Gson().fromJson(jsonObject.toString(), app.jsbridge.ConfigShareUrlFunction.ShareInfo.class);
                ((WebViewActivity)baseActivity).setJsShareInfo(shareInfo);
                callOnFunctionResultInvokedListener("{\"status\":\"success\"}");

            } else {

                // A host that is not a WebViewActivity, including null, fails even when the data
                // is valid.
                callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
            }

        } else {
            callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
        }
    }

    public static class JsShareInfo{

        /**
         * 分享的链接
         */
        @SerializedName("url")
        public String url;

        /**
         * 分享的显示的图片地址
         */
        @SerializedName("image-url")
        public String imageUrl;

        /**
         * 分享面板上显示的平台
         */
        @SerializedName("platforms")
        public int[] platforms;

        /**
         * 分享的描述
         */
        @SerializedName("desc")
        public String desc;

        /**
         * 分享标题
         */
        @SerializedName("title")
        public String title;

        /**
         * 展示的标题
         */
        @SerializedName("showTitle")
        public String showTitle;

        /**
         * 展示的副标题
         */
        @SerializedName("showSubtitle")
        public String showSubtitle;
    }

}
