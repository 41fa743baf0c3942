/*
 * Answers a web page's request for the selection status of a list of songs and replies with a JSON
 * object holding a status and an items list. invoke reads the song ids and the business type,
 * copies the ids into an array and picks a path from the type: for "audio" it calls checkStatus,
 * and for any other type it asks the hosting activity through CheckStatusListener and forwards the
 * callback's list to onReceiveStatus. onReceiveMaterialStatus builds the same reply shape from
 * MaterialDownloadStatus records, turning each download state into a select status.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import com.google.gson.Gson;
import com.zentezo.hy.basic.temp.social.listener.CheckStatusListener;
import com.zentezo.hy.basic.temp.social.listener.SongCallback;
import com.zentezo.hy.basic.bean.MaterialDownloadStatus;
import com.zentezo.hy.basic.temp.social.bean.SongSelectStatus;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import app.common.Logger2;
import common.StringUtils;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LantaRenGetSelectSongStatusFunction extends JSFunction {
    private static final String JSON_PARAM_NAME_SONG_IDS = "songIds";
    private static final String JSON_PARAM_NAME_BUSINESS_TYPE = "businessType";


    private void checkStatus(String[] songIds) {
    }

    /**
     * Requires a non-null list, since the loop walks it directly. The reply's status is "success"
     * or "fail" from isSuccess, regardless of how many items follow.
     */
    private void onReceiveMaterialStatus(boolean isSuccess, List<MaterialDownloadStatus> materialDownloadStatuses) {
        Map<String, Object> stringObjectHashMap = new HashMap<String, Object>();
        stringObjectHashMap.put("status", isSuccess ? "success" : "fail");
        List<SongSelectStatus> songSelectStatusList = new ArrayList<SongSelectStatus>();

        for (MaterialDownloadStatus materialDownloadStatus : materialDownloadStatuses) {

            Logger2.error("[jdoe test]--->查询歌曲状态返回, ---> songid = %s ,status = %d", materialDownloadStatus.materialId, materialDownloadStatus.fileStatus);

            SongSelectStatus status = new SongSelectStatus();
            status.songId = materialDownloadStatus.materialId;
            // Only a fileStatus of 3 maps to 0 and every other value maps to 2. For example, a
            // record with materialId "x" and fileStatus 3 yields songId "x" with status 0, and one
            // with fileStatus 1 yields status 2.
            int fileStatus = 2;

            if (materialDownloadStatus.fileStatus == 3) {
                fileStatus = 0;
            }

            status.status = fileStatus;
            songSelectStatusList.add(status);
        }

        stringObjectHashMap.put("items", songSelectStatusList);
        String result = new Gson().toJson(stringObjectHashMap);
        mOnFunctionResultInvokedListener.onFunctionResult(result);
    }

    /**
     * A null list gives a "fail" reply with a null items entry; the null check only guards the
     * logging loop, because the map already holds the list.
     */
    private void onReceiveStatus(boolean isSuccess, List<SongSelectStatus> materialDownloadStatuses) {
        Map<String, Object> stringObjectHashMap = new HashMap<String, Object>();
        stringObjectHashMap.put("status", isSuccess ? "success" : "fail");
        stringObjectHashMap.put("items",materialDownloadStatuses);

        Logger2.error("[jdoe test]--->查询歌曲状态返回, ---> isSuccess = %b", isSuccess);

        if (materialDownloadStatuses != null) {
            for (SongSelectStatus selectStatus : materialDownloadStatuses) {
                Logger2.error("[jdoe test]--->查询歌曲状态返回, ---> songid = %s ,status = %d", selectStatus.songId, selectStatus.status);
            }
        }

        String result = new Gson().toJson(stringObjectHashMap);
        mOnFunctionResultInvokedListener.onFunctionResult(result);
    }

    @Override
    public void invoke(BaseActivity activity, LWebView webView, JSONObject jsonObject) throws JSONException {
        JSONArray songIdList = jsonObject.optJSONArray(JSON_PARAM_NAME_SONG_IDS);
        String bType = jsonObject.optString(JSON_PARAM_NAME_BUSINESS_TYPE);

        // A missing songIds key or an empty array ends the call with no reply sent to the page.
        if (null != songIdList && songIdList.length() > 0) {

            // optString returns an empty string when businessType is absent, so a request without
            // a type takes the else branch.
            if ("audio".contentEquals(bType)) {

                // The array keeps the JSON positions, so an empty id leaves a null slot rather
                // than shifting later ids: ["a", "", 5] becomes {"a", null, "5"}.
                String[] songSelectStatusList = new String[songIdList.length()];
                for (int index = 0, size = songIdList.length(); index < size; index++) {
                    // String.valueOf turns a JSON number into its text and a JSON null into the
                    // string "null", which then passes the emptiness check.
                    String songId = String.valueOf(songIdList.opt(index));
                    if (!StringUtils.isEmpty(songId)) {
                        songSelectStatusList[index] = songId;
                    }
                }

                checkStatus(songSelectStatusList);
            } else {
                String[] songSelectStatusList = new String[songIdList.length()];
                for (int index = 0, size = songIdList.length(); index < size; index++) {
                    String songId = String.valueOf(songIdList.opt(index));
                    if (!StringUtils.isEmpty(songId)) {
                        songSelectStatusList[index] = songId;
                    }
                }

                // If the activity does not implement CheckStatusListener, no query is made and the
                // page gets no reply.
                if(null != activity && activity instanceof CheckStatusListener){
                    ((CheckStatusListener)activity).checkStatus(songSelectStatusList, new SongCallback() {
                        @Override
                        public void onResult(List<SongSelectStatus> songSelectStatusList) {
                            // The callback's list being null is the only failure signal; an empty
                            // list still counts as success.
                            boolean isSuccess = (songSelectStatusList != null);
                            onReceiveStatus(isSuccess, songSelectStatusList);
                        }
                    });
                }
            }
        }
    }
}
