/*
 * Answers a page's request for a session token. It fails at once when there is no web view, no
 * activity or no stored session. Otherwise it either answers from the web view's token cache or
 * sends an H5ParamsScene network request for the page URL. invoke chooses the path, and
 * sendRequestH5ParamsScene registers this object as a listener and queues the scene. end, the
 * ITNetSceneEnd callback, reads the token from the response, stores it on the web view and reports
 * the result. The pending scene and the web view are kept in fields so that end can match its
 * callback and save the token.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.protocol.LZUserCommonPtlbuf;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import app.netbase.NetScene;
import com.zentezo.hy.basic.utils.MediaTypeChecker;
import app.core.AppCore;
import app.network2.H5ParamsScene;
import app.protocol.response.H5ParamsResponse;
import common.StringUtils;
import app.common.Logger2;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.json.JSONException;
import org.json.JSONObject;

public class GetTokenFunction extends JSFunction implements ITNetSceneEnd {

    /**
     * The scene currently in flight; end compares against it by identity and clears it once
     * answered, so callbacks for any other scene are ignored.
     */
    public H5ParamsScene mH5ParamsScene;
    public LWebView mLWebView = null;

    @Override
    public void invoke(BaseActivity baseActivity, LWebView lWebView, JSONObject jsonObject) throws JSONException {
        MethodTracer.enter(95071);
        // instanceof is false for a null activity, so this also rejects a missing activity;
        // without a stored session no token request is made and the page gets failed.
        if ((lWebView == null || !(baseActivity instanceof BaseActivity))
                || !AppCore.getAccountStorage().getSessionDbHelper().hasSession()) {
            callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
            Logger2.debug("getToken fail");
            MethodTracer.exit(95071);
            return;
        }
        mLWebView = lWebView;
        String url = lWebView.getUrl();
        if (StringUtils.isNullOrEmpty(url)) {
            callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
            Logger2.debug("getToken fail");
            MethodTracer.exit(95071);
            return;
        }
        // The page must send needRefresh false to use the cache, and an absent key means a fresh
        // request; for example {"needRefresh":false} with a cached token answers at once, while {}
        // goes to the network.
        boolean isNeedRefresh = true;
        if (jsonObject.has("needRefresh")) {
            isNeedRefresh = jsonObject.getBoolean("needRefresh");
        }
        String token = null;
        if (!isNeedRefresh) {
            token = lWebView.getLizhiToken(url);
        }
        // A cache miss (null or empty token) falls back to the network even when no refresh was
        // asked for.
        if (isNeedRefresh || StringUtils.isNullOrEmpty(token)) {
            sendRequestH5ParamsScene(url);
        } else {
            Logger2.debug("getToken token from cache");
            callOnFunctionResultInvokedListener(getTokenJson(token));
        }
        MethodTracer.exit(95071);
    }

    /**
     * Builds {"status":"success","token":...}; on a JSONException the page receives an empty
     * string rather than a failed status.
     */
    private String getTokenJson(String token) {
        MethodTracer.enter(95073);
        try {
            JSONObject resultData = new JSONObject();
            resultData.put("status", "success");
            resultData.put("token", token);
            String resultJson = resultData.toString();
            MethodTracer.exit(95073);
            return resultJson;
        } catch (JSONException e) {
            Logger2.error(e);
            MethodTracer.exit(95073);
            return "";
        }

    }

    private void sendRequestH5ParamsScene(String url) {
        MethodTracer.enter(95072);
        // Cancels any earlier scene still pending, so only the newest request for this object can
        // reach the handling branch in end.
        if (mH5ParamsScene != null) {
            AppCore.getService().cancelScene(mH5ParamsScene);
        }
        mH5ParamsScene = new H5ParamsScene(url);
        // Added on every request and removed in end when the matching scene returns.
        AppCore.getService().addListener(20, this);
        AppCore.getService().pushScene(mH5ParamsScene);
        MethodTracer.exit(95072);
    }

    @Override
    public void end(int errType, int errCode, String errMsg, NetScene scene) {
        MethodTracer.enter(95074);
        if (scene == null) {
            MethodTracer.exit(95074);
            return;
        }
        // Only the scene this object sent is handled; the listener is removed before the response
        // is read.
        if (scene == mH5ParamsScene) {
            AppCore.getService().removeListener(20, this);
            String token = null;
            // A token is taken only when the transport result is valid, the response exists, its
            // rcode is 0 and it carries a token; every other case leaves token null and reports
            // failed.
            if (MediaTypeChecker.INSTANCE.isValid(errType, errCode)) {
                LZUserCommonPtlbuf.ResponseH5Params response = ((H5ParamsResponse) ((H5ParamsScene) scene).request.getResponse()).response;
                if (response != null && response.getRcode() == 0 && response.hasToken()) {
                    token = response.getToken();
                }
            }
            if (!StringUtils.isNullOrEmpty(token)) {
                if (mLWebView != null) {
                    // Saved under the URL the request was made for, which is what getLizhiToken(url)
                    // looks up later.
                    mLWebView.saveLizhiToken(mH5ParamsScene.getKey(), token);
                }
                callOnFunctionResultInvokedListener(getTokenJson(token));
            } else {
                callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
            }
            // Cleared so that a later call does not try to cancel a scene that has already
            // finished.
            mH5ParamsScene = null;
        }
        MethodTracer.exit(95074);
    }
}
