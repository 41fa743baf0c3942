/*
 * Checks a page's signature with the server and grants or revokes a permission on the web view
 * depending on the outcome. invoke reads sign and extraData and pushes an H5VerifySignScene
 * carrying the sign, the current page URL and the web view's udid. It replies true at once, which
 * only means the request was sent. end() handles the matching scene: it decides success, saves or
 * removes the permission under the scene's key, and fires the verifySignFinish JavaScript event.
 */
package app.jsbridge;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.utils.MediaTypeChecker;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.protocol.LZCommonPartPtlbuf;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import common.StringUtils;
import app.core.AppCore;
import app.netbase.NetScene;
import app.network2.H5VerifySignScene;
import app.protocol.response.H5VerifySignResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 校验签名
 */
public class VerifySignFunction extends JSFunction implements ITNetSceneEnd {

    /**
     * Non-null while a verification is pending. end() clears it after handling.
     */
    public H5VerifySignScene request;

    /**
     * Kept so end() and notifyResult can reach the page after invoke has returned.
     */
    public LWebView webView;

    @Override
    public void invoke(BaseActivity activity, LWebView webView, JSONObject params) throws JSONException {
        MethodTracer.i(45597);

        if (webView == null) {
            sendStatus(false);
            MethodTracer.o(45597);
            return;
        }

        // A missing sign leaves null here, and the empty check below rejects it.
        String signData = null;
        if (params.has("sign")) {
            signData = params.getString("sign");
        }
        // extraData defaults to an empty string when the page omits it.
        String extraData = "";
        if (params.has("extraData")) {
            extraData = params.getString("extraData");
        }
        this.webView = webView;
        String webUrl = webView.getUrl();
        // Both the sign and the current page URL are required. Without them the page is told false
        // and no request is sent.
        if (StringUtils.isEmpty(signData) || StringUtils.isEmpty(webUrl)) {
            sendStatus(false);
            MethodTracer.o(45597);
            return;
        }

        // A request still pending on this same instance is cancelled, so only the newest scene can
        // match in end().
        if (request != null) {
            AppCore.getService().cancelScene(request);
        }
        // The listener for scene id 771 is added before pushing, so the completion is not missed.
        AppCore.getService().addListener(771, this);
        request = new H5VerifySignScene(signData, webUrl, webView.getUdId(), extraData);
        AppCore.getService().pushScene(request);
        // true here means only that the request was sent. The verification result arrives later
        // through the verifySignFinish event.
        sendStatus(true);
        MethodTracer.o(45597);
    }

    @Override
    public void end(int errType, int errCode, String errMsg, NetScene scene) {
        MethodTracer.i(45598);

        if (scene == null) {
            MethodTracer.o(45598);
            return;
        }

        // Scenes from other requests are ignored, and the listener stays registered for them.
        if (scene == request) {
            AppCore.getService().removeListener(771, this);
            boolean isSuccess = false;
            final LZCommonPartPtlbuf.ResponseH5VerifySign impl;
            // Success needs all three: MediaTypeChecker accepts errType and errCode, the response
            // body is non-null, and its rcode is 0.
            if (MediaTypeChecker.INSTANCE.isValid(errType, errCode)
                    && (impl = ((H5VerifySignResponse) ((H5VerifySignScene) scene).request.getResponse()).response) != null
                    && impl.getRcode() == 0) {
                isSuccess = true;
            }
            if (webView != null) {
                if (isSuccess) {
                    // The permission is stored or removed under the key taken from the finished
                    // scene.
                    webView.saveLizhiPermission(request.getKey());
                } else {
                    webView.removeLizhiPermission(request.getKey());
                }
            }

            notifyResult(isSuccess);
            // Cleared so later scenes delivered to this listener no longer match.
            request = null;
        }
        MethodTracer.o(45598);
    }

    /**
     * Fires verifySignFinish on the page with {"status":"success"} or {"status":"failed"}. It does
     * nothing when no web view was stored.
     */
    public final void notifyResult(boolean isSuccess) {
        MethodTracer.i(45599);

        if (webView != null) {
            String params = "{\"status\":\"" + (isSuccess ? "success" : "failed") + "\"}";
            webView.triggerJsEvent("verifySignFinish", params);
        }
        MethodTracer.o(45599);
    }
}
