package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import com.google.gson.Gson;
import com.zentezo.hy.basic.temp.social.listener.CheckStatusListener;
import com.zentezo.hy.basic.temp.social.listener.SongCallback;
import com.zentezo.hy.basic.bean.MaterialDownloadStatus;
import com.zentezo.hy.basic.temp.social.bean.SongSelectStatus;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import common.StringUtils;
import app.main.core.platform.tools.AppLogger;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LantaRenGetSelectSongStatusFunction extends JSFunction {

    public static final String JSON_PARAM_NAME_SONG_IDS = "songIds";
    public static final String JSON_PARAM_NAME_BUSINESS_TYPE = "businessType";

    @Override
    public void invoke(BaseActivity activity, LWebView lWebView, JSONObject jsonParams) throws JSONException {
        MethodTracer.enter(56182);
        JSONArray jsonArray = jsonParams.optJSONArray(JSON_PARAM_NAME_SONG_IDS);
        String businessType = jsonParams.optString(JSON_PARAM_NAME_BUSINESS_TYPE);

        if (jsonArray != null && jsonArray.length() > 0) {
            if ("audio".contentEquals(businessType)) {
                // audio 业务：素材状态查询
                String[] songIds = new String[jsonArray.length()];
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    String songId = String.valueOf(jsonArray.opt(i));
                    if (!StringUtils.isEmpty(songId)) {
                        songIds[i] = songId;
                    }
                }
                checkStatus(songIds);
            } else {
                // 其他业务：交由 CheckStatusListener 查询点歌状态
                String[] songIds = new String[jsonArray.length()];
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    String songId = String.valueOf(jsonArray.opt(i));
                    if (!StringUtils.isEmpty(songId)) {
                        songIds[i] = songId;
                    }
                }
                if(activity != null && activity instanceof CheckStatusListener){
                    ((CheckStatusListener) activity).checkStatus(songIds, new SongCallback() {
                        @Override
                        public void onResult(List<SongSelectStatus> list) {
                            MethodTracer.enter(73439);
                            onReceiveStatus(list != null, list);
                            MethodTracer.exit(73439);
                        }
                    });
                }
            }
        }
        MethodTracer.exit(56182);
    }


    /**
     * 查询素材状态，当前为空实现
     * @param songIds
     */
    private void checkStatus(String[] songIds) {
    }


    private void onReceiveMaterialStatus(boolean isSuccess, List<MaterialDownloadStatus> statusList) {
        MethodTracer.enter(56183);
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("status", isSuccess ? "success" : "fail");
        List<SongSelectStatus> statusArrayList = new ArrayList<>();
        for (MaterialDownloadStatus status : statusList) {
            AppLogger.log("[chenxy test]--->查询歌曲状态返回, ---> songid = %s ,status = %d", status.materialId, status.fileStatus);
            SongSelectStatus selectStatus = new SongSelectStatus();
            selectStatus.songId = status.materialId;
            selectStatus.status = status.fileStatus == 3 ? 0 : 2;
            statusArrayList.add(selectStatus);
        }
        resultMap.put("items", statusArrayList);
        String resultJson  = new Gson().toJson(resultMap);
        mOnFunctionResultInvokedListener.onFunctionResult(resultJson);
        MethodTracer.exit(56183);
    }

    private void onReceiveStatus(boolean isSuccess, List<SongSelectStatus> statusArrayList) {
        MethodTracer.enter(56184);
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("status", isSuccess ? "success" : "fail");
        resultMap.put("items", statusArrayList);
        AppLogger.log("[chenxy test]--->查询歌曲状态返回, ---> isSuccess = %b", isSuccess);
        if (statusArrayList != null) {
            for (SongSelectStatus selectStatus : statusArrayList){
                AppLogger.log("[chenxy test]--->查询歌曲状态返回, ---> songid = %s ,status = %d", selectStatus.songId, selectStatus.status);
            }
        }
        String resultJson  = new Gson().toJson(resultMap);
        mOnFunctionResultInvokedListener.onFunctionResult(resultJson);
        MethodTracer.exit(56184);
    }

}
