/*
 * Gives the page a token for its current URL, either from the web view's cache or by a network
 * request. invoke checks the web view, the sender and the stored session, then chooses one of the
 * two paths. requestToken starts an H5ParamsScene and registers this object as a listener. end
 * later receives the finished scene, extracts the token, caches it under the scene's key and
 * replies. The request field links these steps: only the scene it holds is handled, and it is
 * cleared once the reply is sent.
 */
package app.jsbridge;

import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.utils.MediaTypeChecker;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.protocol.LZUserCommonPtlbuf;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.Logger2;
import common.StringUtils;
import app.core.AppCore;
import app.netbase.NetScene;
import app.network2.H5ParamsScene;
import app.protocol.response.H5ParamsResponse;

/**
 * 获取令牌
 */
public class GetTokenFunction2 extends JSFunction implements ITNetSceneEnd {
    /**
     * Kept so that end, which runs later, can cache the token on the web view that asked for it.
     */
    public LWebView webView = null;
    public H5ParamsScene request;

    @Override
    public void invoke(BaseActivity sender, LWebView webView, JSONObject jsonParams) throws JSONException {
        if ((webView == null || !(sender instanceof BaseActivity))
                || !AppCore.getAccountStorage().getSessionDbHelper().hasSession()) {
            sendStatus(false);
            Logger2.info("getToken fail");
            return;
        }
        this.webView = webView;
        String url = webView.getUrl();
        if (!StringUtils.isBlank(url)) {
            // needRefresh defaults to true, so the cache is read only when the page sends
            // needRefresh:false. For example, false with a blank cached token still falls through
            // to a request.
            boolean needRefresh = true;
            if (jsonParams.has("needRefresh")) {
                needRefresh = jsonParams.getBoolean("needRefresh");
            }
            String token = null;
            if (!needRefresh) {
                token = webView.getLizhiToken(url);
            }
            if (needRefresh || StringUtils.isBlank(token)) {
                requestToken(url);
            } else {
                // 缓存 token
                Logger2.info("getToken use cached token");
                sendResult(buildTokenJson(token));
            }
        } else {
            sendStatus(false);
            Logger2.info("getToken fail");
        }
    }

    public final void requestToken(String url) {
        // A pending request is cancelled and replaced, so end only acts on the latest scene.
        if (request != null) {
            AppCore.getService().cancelScene(request);
        }
        request = new H5ParamsScene(url);
        AppCore.getService().addListener(20, this);
        AppCore.getService().pushScene(request);
    }

    @Override
    public void end(final int errType, final int errCode, final String errMsg, final NetScene scene) {
        if (scene == null) {
            return;
        }
        // Other scenes delivered to the same listener are ignored. The listener is removed only
        // when the awaited scene finishes.
        if (scene == request) {
            AppCore.getService().removeListener(20, this);
            String token = null;
            if (MediaTypeChecker.INSTANCE.isValid(errType, errCode)) {
                LZUserCommonPtlbuf.ResponseH5Params response = ((H5ParamsResponse) ((H5ParamsScene) scene).request.getResponse()).response;
                // A token counts only when the transport check passes, the response exists, its
                // rcode is 0 and it carries a token.
                if (response != null && response.getRcode() == 0 && response.hasToken()) {
                    token = response.getToken();
                }
            }
            // 缓存 token
            if (!StringUtils.isBlank(token)) {
                if (webView != null) {
                    webView.saveLizhiToken(request.getKey(), token);
                }
                sendResult(buildTokenJson(token));
            } else {
                sendStatus(false);
            }
            request = null;
        }
    }

    public final String buildTokenJson(String token) {
        try {
            JSONObject json = new JSONObject();
            json.put("status", "success");
            json.put("token", token);
            return json.toString();
        } catch (JSONException e) {
            Logger2.error(e);
        }
        return "";
    }
}
