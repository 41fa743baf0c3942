/*
 * Takes a list of material ids from the page, turns each entry into a string, and passes the array
 * to checkStatus. A separate method packs a success flag and a list of MaterialDownloadStatus
 * items into a map, serialises it with Gson and hands the text to the result listener.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import com.google.gson.Gson;
import com.zentezo.hy.basic.bean.MaterialDownloadStatus;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import common.StringUtils;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取素材下载状态
 * descriptions:
 * <nav>
 * <li>
 * <ul>
 * input: {"materialIds": ["1234224", ...]}
 * </ul>
 * <ul>
 * output:
 * <p/>
 * {"status": "success / fail",
 * "items": [...]}
 * </ul>
 * </li>
 * </nav>
 */
public class GetDownloadMaterialStatusFunction extends JSFunction {

    public GetDownloadMaterialStatusFunction() {

    }

    @Override
    public void invoke(BaseActivity activity, LWebView lWebView, JSONObject params) throws JSONException {
        MethodTracer.enter(72021);
        JSONArray materialIds = params.optJSONArray("materialIds");
        // A missing, non-array or empty materialIds value skips the whole lookup, and no reply is
        // sent from here.
        if (materialIds != null && materialIds.length() > 0) {
            String[] ids = new String[materialIds.length()];
            int length = materialIds.length();
            String id;
            for (int i = 0; i < length; i++) {
                // String.valueOf turns each entry into text, so a numeric id 1234224 becomes
                // "1234224". ids[i] stays null for empty strings, which keeps every id at its
                // input index.
                id = String.valueOf(materialIds.opt(i));
                if (!StringUtils.isEmpty(id)) {
                    ids[i] = id;
                }
            }
            checkStatus(ids);
        }
        MethodTracer.exit(72021);
    }

    private void checkStatus(String[] ids) {

    }

    private void onReceiveStatus(boolean success, List<MaterialDownloadStatus> items) {
        MethodTracer.enter(72022);
        HashMap<String, Object> result = new HashMap<>();
        // The map serialises to {"status":"success" or "fail","items":[...]}, where items is the
        // Gson form of each MaterialDownloadStatus.
        result.put("status", success ? "success" : "fail");
        result.put("items", items);
        mOnFunctionResultInvokedListener.onFunctionResult(new Gson().toJson(result));
        MethodTracer.exit(72022);
    }
}
