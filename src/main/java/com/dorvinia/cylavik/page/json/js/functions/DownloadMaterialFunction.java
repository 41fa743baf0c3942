/*
 * Copies a page's material description into a MaterialInfo and records an analytics event for a
 * download from the music library.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import com.wbtech.ums.UmsAgent;
import com.zentezo.hy.basic.bean.MaterialInfo;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下载素材
 */
class DownloadMaterialFunction extends JSFunction {


    /**
     * Forwards the given status string to the result listener unchanged.
     */
    private void responseToJS(String status) {
        callOnFunctionResultInvokedListener(status);
    }


    @Override
    public void invoke(BaseActivity baseActivity, LWebView lWebView, JSONObject jsonObject) throws JSONException {
        MaterialInfo material = new MaterialInfo();
        // Missing keys become empty strings through optString, and a missing fileType becomes 0.
        material.materialId = jsonObject.optString("materialId");
        material.name = jsonObject.optString("name");
        material.url = jsonObject.optString("url");
        material.format = jsonObject.optString("format");
        material.singer = jsonObject.optString("singer");
        material.fileType = jsonObject.optInt("fileType");
        // fullName is derived with concatFullName after the other fields are set.
        material.fullName = material.concatFullName();
        UmsAgent.onEvent(baseActivity, "EVENT_RECORD_DOWNLOADS_FROM_MUSIC_LIBRARY");
    }


}
