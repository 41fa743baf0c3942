package com.zentezo.hy.basic.js.function;

import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置显示参数: the page sets how the live room shows itself. Each key present in the params is
 * applied to the live activity; the answer is false when the sender is not a live activity.
 */
public class SetAppDisplayInfoFunction extends JSFunction {

    /**
     * What a live room activity lets the page set.
     */
    public interface JSFunctionLiveInterface {
        void setActivitiesWebViewVisible(boolean isVisible);

        /**
         * Only the room whose id is liveId takes the style; roomBgType 1 is the full background.
         */
        void setLiveRoomStyle(String liveId, long roomBgId, String roomBgBottomUrl, int roomBgType);
    }

    @Override
    public void invoke(BaseActivity activity, LWebView webView, JSONObject params) throws JSONException {
        if (!(activity instanceof JSFunctionLiveInterface) || params == null) {
            sendStatus(false);
            return;
        }
        JSFunctionLiveInterface liveInterface = (JSFunctionLiveInterface) activity;
        if (params.has("activitiesWebViewVisible")) {
            liveInterface.setActivitiesWebViewVisible(params.getBoolean("activitiesWebViewVisible"));
        }
        if (params.has("liveId")) {
            liveInterface.setLiveRoomStyle(params.getString("liveId"), params.optLong("roomBgId"),
                    params.optString("roomBgBottomUrl"), params.optInt("roomBgType"));
        }
        sendStatus(true);
    }
}
