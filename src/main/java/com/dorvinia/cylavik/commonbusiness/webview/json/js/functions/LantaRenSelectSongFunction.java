package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import com.zentezo.hy.basic.temp.social.listener.SendSelectSongListener;
import com.zentezo.hy.basic.temp.social.listener.SongStatusListener;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import app.main.core.platform.tools.AppLogger;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  传入 songId 与 businessType，非 audio 业务时通过 SendSelectSongListener 点歌
 */
public class LantaRenSelectSongFunction extends JSFunction {
    public static final String JSON_PARAM_NAME_SONG_ID = "songId";
    public static final String JSON_PARAM_NAME_BUSINESS_TYPE = "businessType";

    @Override
    public void invoke(final BaseActivity activity, LWebView lWebView, JSONObject params) throws JSONException {
        MethodTracer.enter(87093);
        String songId = params.optString(JSON_PARAM_NAME_SONG_ID);
        String businessType = params.optString(JSON_PARAM_NAME_BUSINESS_TYPE);
        if ("audio".contentEquals(businessType)){
            // audio 业务不处理
        }else{
            // 非 audio 业务点歌流程
            if (activity != null && activity instanceof SendSelectSongListener){
                ((SendSelectSongListener) activity).sendSelectSongScene(songId, new SongStatusListener() {
                    @Override
                    public void onStatusChanged(int status) {
                        MethodTracer.enter(78338);
                        StringBuilder rsp = new StringBuilder( new StringBuilder("{").append("status").append(":").append(status).append("}"));
                        AppLogger.log("[chenxy test]--->点歌马上返回结果, %s", rsp);
                        //回调点歌结果
                        callOnFunctionResultInvokedListener(rsp.toString());
                        MethodTracer.exit(78338);
                    }
                });
            }
        }
        MethodTracer.exit(87093);
    }
}
