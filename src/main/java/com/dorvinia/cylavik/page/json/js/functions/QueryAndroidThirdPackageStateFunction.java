/*
 * Reports, for each package name the page asks about, the download progress and install state that
 * GameInstallManager holds, then hands the same names to that manager and returns everything as
 * one JSON result. The reply always carries status success; an absent or empty packageNames array
 * yields an empty packageState list.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import com.google.gson.Gson;
import com.zentezo.hy.common.bean.GameAdAppPkgDwonloadStatus;
import com.zentezo.hy.common.manager.GameInstallManager;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import common.StringUtils;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QueryAndroidThirdPackageStateFunction extends JSFunction {

    @Override
    public void invoke(BaseActivity activity, LWebView webview, JSONObject params) throws JSONException {
        JSONArray jsonArray = params.optJSONArray("packageNames");
        List<String> pkgNames = new ArrayList<>();
        if (jsonArray != null && jsonArray.length() > 0) {
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                // Each element is turned into its string form, so a numeric entry such as 42
                // becomes "42"; entries that StringUtils reports as empty are dropped.
                String pkgName = String.valueOf(jsonArray.opt(i));
                if (!StringUtils.isEmpty(pkgName)) {
                    pkgNames.add(pkgName);
                }
            }
        }

        Map<String, Object> result = new HashMap<>();
        List<GameAdAppPkgDwonloadStatus> pkgStates = new ArrayList<>();
        List<String> pkgNamesTmp = new ArrayList<>();
        result.put("status", "success");
        for (String pkgName : pkgNames) {
            GameAdAppPkgDwonloadStatus packageState = new GameAdAppPkgDwonloadStatus();
            packageState.packageName = pkgName;
            packageState.downloadProgress = GameInstallManager.getInstance().getProgress(pkgName);
            packageState.state = GameInstallManager.getInstance().getInstallStatus(pkgName);
            pkgStates.add(packageState);
            pkgNamesTmp.add(pkgName);
        }

        GameInstallManager.getInstance().setGameList(pkgNamesTmp);
        result.put("packageState", pkgStates);
        // Gson writes the map as {"status":"success","packageState":[...]}, with each entry
        // serialized from the bean's packageName, downloadProgress and state fields.
        String resultJson = new Gson().toJson(result);
        mOnFunctionResultInvokedListener.onFunctionResult(resultJson);
    }
}
