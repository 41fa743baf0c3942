/*
 * Reads a list of material IDs from the page and passes them to checkStatus. onReceiveStatus
 * builds a JSON reply from a status flag and a list of per-item download statuses.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import com.google.gson.Gson;
import com.zentezo.hy.basic.bean.MaterialDownloadStatus;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import common.StringUtils;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取下载素材的状态
 */
class GetDownloadMaterialStatusFunction extends JSFunction {

    /**
     * Produces JSON such as {"status":"fail","items":[...]} through Gson and calls
     * mOnFunctionResultInvokedListener directly, so that listener must be set.
     */
    private void onReceiveStatus(boolean status, List<MaterialDownloadStatus> result) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("status", status ? "success" : "fail");
        map.put("items", result);
        mOnFunctionResultInvokedListener.onFunctionResult(new Gson().toJson(map));
    }

    @Override
    public void invoke(BaseActivity baseActivity, LWebView lWebView, JSONObject jsonObject) throws JSONException {
        JSONArray jsonArray = jsonObject.optJSONArray("materialIds");
        // A missing key, a value that is not an array, or an empty array does nothing.
        if (jsonArray != null && jsonArray.length() > 0) {
            String[] materialIds = new String[jsonArray.length()];
            for (int i = 0, length = jsonArray.length(); i < length; i++) {
                // Each entry is turned into text, so the number 42 becomes "42".
                String id = String.valueOf(jsonArray.opt(i));
                if (!StringUtils.isBlank(id)) {
                    // Blank IDs leave their slot null, so the array keeps the input's length and
                    // positions still line up.
                    materialIds[i] = id;
                }
            }
            checkStatus(materialIds);
        }
    }

    private void checkStatus(String[] materialIds) {
        // 目前不做文件下载
    }
}
