/*
 * Answers a page's token request with JSON through callOnFunctionResultInvokedListener, using
 * either the web view's cached token for the current URL or a network scene. invoke checks the web
 * view, the activity and the stored session. It then either reads the cached token, or pushes an
 * H5ParamsScene for the URL after registering this object as a listener for type 20. end later
 * receives the finished scene, caches a non-empty token in the web view and reports it. mLWebView
 * and mH5ParamsScene carry state from invoke to end, and end acts only on the scene most recently
 * pushed.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import app.core.AppCore;
import app.protocol.response.H5ParamsResponse;
import app.network2.H5ParamsScene;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import app.netbase.NetScene;
import com.dorvinia.cylavik.protocol.LZUserCommonPtlbuf;
import app.common.Logger2;
import common.StringUtils;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ************************************************************************
 * 方法描述: getToken接口
 * <p/>
 * ************************************************************************
 */
public class GetTokenFunction extends JSFunction implements ITNetSceneEnd {

    /**
     * Web view from the latest accepted invoke; end writes the fetched token into its cache and
     * skips caching while this is still null.
     */
    private LWebView mLWebView = null;
    /**
     * The one scene this object waits for; it is replaced on each request and cleared in end, so
     * any other finished scene is ignored.
     */
    private H5ParamsScene mH5ParamsScene;

    /**
     * Builds status success plus the token; if JSON building throws, it logs and returns an empty
     * string, which callers pass to the page unchanged.
     */
    private String getTokenJson(String token) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("status", "success");
            jsonObject.put("token", token);
            return jsonObject.toString();
        } catch (JSONException e) {
            Logger2.error(e);
        }
        return "";
    }

    private void sendRequestH5ParamsScene(String url) {
        // A still-pending earlier scene is cancelled before the field is replaced, since end
        // matches only the current scene by identity.
        if (mH5ParamsScene != null) {
            AppCore.getService().cancelScene(mH5ParamsScene);
        }
        mH5ParamsScene = new H5ParamsScene(url);
        // The listener is added before the scene is pushed, so it is in place when the scene
        // finishes.
        AppCore.getService().addListener(20, this);
        AppCore.getService().pushScene(mH5ParamsScene);
    }

    @Override
    public void invoke(BaseActivity activity, LWebView webView, JSONObject
            jsonObject) throws JSONException {
        // The instanceof test also rejects a null activity; without a web view or a stored session
        // the page gets a failed status.
        if ((webView != null && activity instanceof BaseActivity) && AppCore
                .getAccountStorage().getSessionDbHelper().hasSession()) {
            mLWebView = webView;
            String url = webView.getUrl();
            if (!StringUtils.isNullOrEmpty(url)) {
                // needRefresh defaults to true, so a call without it always goes to the network
                // and only needRefresh false reads the cache. Example: needRefresh false with
                // cached token abc returns status success and token abc, while an empty cache
                // still falls through to a request.
                boolean isNeedRequest = true;
                if (jsonObject.has("needRefresh")) {
                    isNeedRequest = jsonObject.getBoolean("needRefresh");
                }
                String token = null;
                if (!isNeedRequest) {
                    token = webView.getLizhiToken(url);
                }
                if (isNeedRequest || StringUtils.isNullOrEmpty(token)) {
                    sendRequestH5ParamsScene(url);
                } else {
                    Logger2.debug("getToken from cache");
                    callOnFunctionResultInvokedListener(getTokenJson(token));
                }
            } else {
                callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
                Logger2.debug("getToken fail");
            }
        } else {
            callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
            Logger2.debug("getToken fail");
        }
    }

    @Override
    public void end(int errType, int errCode, String errMsg, NetScene scene) {
        // end runs for every scene finishing under type 20, so the identity check below keeps only
        // this object's request.
        if (scene == null) {
            return;
        }
        if (scene == mH5ParamsScene) {
            AppCore.getService().removeListener(
                    20, this);
            H5ParamsScene netScene = (H5ParamsScene) scene;
            String token = null;
            // The response is read only when errType is 0 or 4 and errCode is below 246; it must
            // also carry rcode 0 and a token, otherwise token stays null and the page gets a
            // failed status.
            if ((errType == 0 || errType == 4) && errCode < 246) {
                LZUserCommonPtlbuf.ResponseH5Params h5Params = ((H5ParamsResponse)
                        netScene.request.getResponse()).response;
                if (h5Params != null && h5Params.getRcode() == 0 && h5Params.hasToken()) {
                    token = h5Params
                            .getToken();
                }

            }

            if (!StringUtils.isNullOrEmpty(token)) {
                //认证成功才放到缓存中
                if (mLWebView != null) {
                    // The token is cached under the scene's key, not under the URL that invoke
                    // read.
                    mLWebView.saveLizhiToken(mH5ParamsScene.getKey(), token);
                }
                callOnFunctionResultInvokedListener(getTokenJson(token));
            } else {
                callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
            }
            // Cleared so that a later request does not cancel a scene that has already finished.
            mH5ParamsScene = null;
        }
    }

}
