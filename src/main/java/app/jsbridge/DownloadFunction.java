/*
 * Reads the material an H5 page sends, records one download-from-music-library event with its id
 * and full name, and then reports success to the page.
 */
package app.jsbridge;

import com.zentezo.hy.basic.bean.MaterialInfo;
import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接收H5传来的素材信息并上报下载事件。
 * 参数：{"materialId":"","name":"","url":"","format":"","singer":"","fileType":0}
 */
public class DownloadFunction extends JSFunction {

    @Override
    public void invoke(BaseActivity activity, LWebView webView, JSONObject params) throws JSONException {
        // The opt getters never throw on a missing key: an absent string field becomes "" and an
        // absent fileType becomes 0.
        MaterialInfo material = new MaterialInfo(params.optString("materialId"), params.optString("name"),
                params.optString("singer"), params.optInt("fileType"), params.optString("format"),
                params.optString("url"));
        // The event carries only materialId and fullName. fullName comes from the MaterialInfo
        // built above, since no params key of that name is read.
        JSONObject event = new JSONObject();
        event.put("materialId", material.materialId);
        event.put("fullName", material.fullName);
        SpiderLanvoTixManager.get().customEvent("EVENT_RECORD_DOWNLOADS_FROM_MUSIC_LIBRARY", event, true);
        // Success is reported once the event call returns, without waiting for any result from it.
        sendStatus(true);
    }
}
