/*
 * Forwards a web page's song-pick request to the hosting activity and relays each status change
 * back to the page. The request names a songId and a businessType; for any type other than
 * "audio", an activity implementing SendSelectSongListener receives the id with a listener. Each
 * onStatusChanged call sends its own reply. An "audio" type, or an activity without the interface,
 * produces no reply.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import com.zentezo.hy.basic.temp.social.listener.SendSelectSongListener;
import com.zentezo.hy.basic.temp.social.listener.SongStatusListener;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import app.common.Logger2;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class LantaRenSelectSongFunction extends JSFunction {

    private static final String JSON_PARAM_NAME_SONG_ID = "songId";
    private static final String JSON_PARAM_NAME_BUSINESS_TYPE = "businessType";

    @Override
    public void invoke(BaseActivity activity, LWebView webView, JSONObject jsonObject) throws JSONException {
        String songId = jsonObject.optString(JSON_PARAM_NAME_SONG_ID);
        String businessType = jsonObject.optString(JSON_PARAM_NAME_BUSINESS_TYPE);
        // optString yields an empty string for a missing businessType, which is not "audio" and so
        // goes on to the activity.
        if (!"audio".contentEquals(businessType)) {
            if (null != activity && activity instanceof SendSelectSongListener) {
                ((SendSelectSongListener) activity).sendSelectSongScene(songId, new SongStatusListener() {
                    @Override
                    public void onStatusChanged(int status) {

                        // The reply is assembled by hand, so a status of 1 becomes the text
                        // {status:1} with the key written bare.
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("{");
                        stringBuilder.append("status");
                        stringBuilder.append(":");
                        stringBuilder.append(status);
                        stringBuilder.append("}");

                        Logger2.error("[jdoe test]--->点歌马上返回结果, %s", stringBuilder);
                        callOnFunctionResultInvokedListener(stringBuilder.toString());
                    }
                });
            }
        }
    }
}
