/*
 * Reports the download progress and install state that GameInstallManager holds for each package
 * name the page passes, and hands the same names to the manager as its game list. Names are
 * filtered first, then each one becomes a GameAdAppPkgDwonloadStatus entry, and the whole map is
 * serialized with Gson and sent as one result.
 */
package app.jsbridge;

import com.google.gson.Gson;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.common.bean.GameAdAppPkgDwonloadStatus;
import com.zentezo.hy.common.manager.GameInstallManager;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import common.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取应用了当前状态
 */

public class GetAppDownloadStatusFunction extends JSFunction {
    @Override
    public void invoke(BaseActivity baseActivity, LWebView webView, JSONObject params) throws JSONException {
        MethodTracer.i(45578);
        JSONArray packageNames = params.optJSONArray("packageNames");
        List<String> packNameSet = new ArrayList<>();
        // A missing or empty packageNames array leaves the list empty, so the reply carries status
        // success with an empty packageState, and the manager's game list is set to an empty list.
        if (packageNames != null && packageNames.length() > 0) {
            for (int index = 0, len = packageNames.length(); index < len; index++) {
                String packageName = String.valueOf(packageNames.opt(index));
                if (!StringUtils.isBlank(packageName)) {
                    packNameSet.add(packageName);
                }
            }
        }
        Map<String, Object> appState = new HashMap<>();

        List<GameAdAppPkgDwonloadStatus> packageStates = new ArrayList<>();
        List<String> gamePkgNames = new ArrayList<>();
        appState.put("status", "success");
        // Duplicates are not removed: a name passed twice yields two entries and appears twice in
        // the game list.
        for (String packName : packNameSet) {
            GameAdAppPkgDwonloadStatus gameAdAppPkgDwonloadStatus = new GameAdAppPkgDwonloadStatus();
            gameAdAppPkgDwonloadStatus.packageName = packName;
            gameAdAppPkgDwonloadStatus.downloadProgress = GameInstallManager.getInstance().getProgress(packName);
            gameAdAppPkgDwonloadStatus.state = GameInstallManager.getInstance().getInstallStatus(packName);
            packageStates.add(gameAdAppPkgDwonloadStatus);
            gamePkgNames.add(packName);
        }
        GameInstallManager.getInstance().setGameList(gamePkgNames);
        appState.put("packageState", packageStates);
        Gson gson = new Gson();
        sendResult(gson.toJson(appState));
        MethodTracer.o(45578);
    }
}
