/*
 * Takes share settings sent by a web page and gives them to the hosting screen. The JSON params
 * are mapped onto ShareInfo with Gson and stored on the WebViewActivity through setJsShareInfo.
 * The page is then told whether this worked through sendStatus.
 */
package app.jsbridge;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.common.webview.json.WebViewActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 配置 分享链接, 内容和短信
 */
public class ConfigShareUrlFunction extends ShareCallbackFunction {
    /**
     * @param params: {
     * //分享地址
     * "url": "share_url",
     * "title": "标题",
     * "desc": "描述",
     * "platforms": [0, 1, 2, 3, 4],
     * "image-url": "cover_img_url"
     * <p>
     * "showTitle": "",
     * "showSubtitle": "短信",
     * }
     */

    @Override
    public void invoke(BaseActivity activity, LWebView webView, JSONObject params) throws JSONException {
        MethodTracer.i(45514);
        // Nothing is stored when the params are null or have no keys, or when the host screen is
        // not a WebViewActivity; the page receives false.
        if ((params == null || params.length() <= 0) || !(activity instanceof WebViewActivity)) {
            sendStatus(false);
            MethodTracer.o(45514);
            return;
        }

        // Gson matches JSON keys by the SerializedName values, so the hyphenated "image-url" fills
        // imageUrl. Keys that are absent leave their fields null.
        ShareInfo info = new Gson().fromJson(params.toString(), ShareInfo.class);
        ((WebViewActivity) activity).setJsShareInfo(info);
        sendStatus(true);
        MethodTracer.o(45514);
    }

    /**
     * Plain holder for the page's share settings. Field names follow Java style, and the
     * annotations tie each field to its JSON key.
     */
    public static class ShareInfo {

        @SerializedName("url")
        public String url;
        @SerializedName("title")
        public String title;
        @SerializedName("desc")
        public String desc;
        @SerializedName("platforms")
        public int[] platforms;
        @SerializedName("image-url")
        public String imageUrl;
        @SerializedName("showTitle")
        public String showTitle;
        @SerializedName("showSubtitle")
        public String showSubtitle;
    }
}
