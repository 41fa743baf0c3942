/*
 * Handles a material-download call from the web page. It copies the material fields from the JSON
 * parameters into a MaterialInfo, derives its full name, and records a download event against the
 * calling activity. The private helper forwards a result string to the registered result listener.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import com.zentezo.hy.basic.bean.MaterialInfo;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import event.report.EventReporter;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接收H5传来的素材信息并上报下载事件。
 */
public class DownloadMaterialFunction extends JSFunction {
    public DownloadMaterialFunction() {
    }

    @Override
    public void invoke(BaseActivity activity, LWebView lWebView, JSONObject params) throws JSONException {
        MethodTracer.enter(80378);
        // optString and optInt never throw on missing keys: absent strings arrive as empty text
        // and an absent fileType as 0.
        String id = params.optString("materialId");
        String name = params.optString("name");
        String url = params.optString("url");
        String format = params.optString("format");
        String singer = params.optString("singer");
        int fileType = params.optInt("fileType");

        MaterialInfo material = new MaterialInfo();
        material.materialId = id;
        material.name = name;
        material.url = url;
        material.format = format;
        material.singer = singer;
        material.fileType = fileType;
        // Runs after every field has been assigned, so anything it reads from the object is
        // already filled in.
        material.fullName = material.concatFullName();

        // The event is reported whatever the parameters held, even when all of them were missing.
        EventReporter.onEvent(activity, "EVENT_RECORD_DOWNLOADS_FROM_MUSIC_LIBRARY");
        MethodTracer.exit(80378);
    }

    /**
     * 向JS返回结果。
     */
    private void responseToJS(String success) {
        MethodTracer.enter(80379);
        callOnFunctionResultInvokedListener(success);
        MethodTracer.exit(80379);
    }
}
