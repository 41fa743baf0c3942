/*
 * Opens a user's profile page for a userId given by the page. If the user is already in local
 * account storage, the page opens at once. If not, a positive id triggers a UserPlusInfoRequest,
 * with this object registered as listener for scene id 12338. When that scene ends, end() removes
 * the listener, checks storage again, and opens the page if the activity is still running. In each
 * path the page gets one status.
 */
package app.jsbridge;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.Logger2;
import common.StringUtils;
import app.core.AppCore;
import app.netbase.NetScene;
import app.request.UserPlusInfoRequest;

/**
 * 扫描名片或者个人主页二维码
 */
public class ScanUserFunction extends JSFunction implements ITNetSceneEnd {

    /**
     * The pending request. end() compares scenes to it by identity, so it ignores other scenes
     * delivered under the same id.
     */
    public UserPlusInfoRequest request;

    /**
     * Set only when a request is sent, so end() can check that the screen is still running.
     */
    public BaseActivity activity;

    @Override
    public void invoke(BaseActivity activity, LWebView webView, JSONObject params) throws JSONException {
        MethodTracer.i(45606);

        // optString returns "" for a missing key, so userId stays 0 in that case.
        String userIdStr = params.optString("userId");
        long userId = 0;
        if (!StringUtils.isEmpty(userIdStr)) {
            // Non-numeric text such as "abc" makes parseLong throw NumberFormatException. The
            // bridge catches it, so the page gets no reply.
            userId = Long.parseLong(userIdStr);
        }

        // A user already in storage opens without any network call.
        if (AppCore.getAccountStorage().getUserStorage().getUser(userId) != null) {
            ModuleServiceUtil.UserService.service.startUserPlusActivity(userId, "");
            sendStatus(true);
        } else {
            // Only positive ids are fetched. For 0 or a negative id a failed status is sent back. The
            // activity is kept so the response can check it is still alive.
            if (userId > 0) {
                this.activity = activity;
                sendUserInfoRequest(userId);
            } else {
                sendStatus(false);
            }
        }
        MethodTracer.o(45606);
    }

    public final void sendUserInfoRequest(long userId) {
        MethodTracer.i(45607);
        // The listener is registered before the scene is pushed, so a quick completion is not
        // missed.
        AppCore.getService().addListener(12338, this);
        request = new UserPlusInfoRequest(userId);
        AppCore.getService().pushScene(request);
        MethodTracer.o(45607);
    }

    @Override
    public void end(int errType, int errCode, String errMsg, NetScene scene) {
        MethodTracer.i(45608);

        // A null scene is ignored, and the listener stays registered.
        if (scene == null) {
            MethodTracer.o(45608);
            return;
        }

        // Only this function's own request is handled. The listener is removed only then.
        if (scene == request) {
            AppCore.getService().removeListener(12338, this);
            final long userId = request.userId;
            // The outcome depends on whether storage now holds the user. errType and errCode are
            // not read.
            if (AppCore.getAccountStorage().getUserStorage().getUser(userId) != null) {
                // A finishing or missing activity gets false instead of a page launch.
                if (activity != null && !activity.isFinishing()) {
                    ModuleServiceUtil.UserService.service.startUserPlusActivity(userId, "");
                    sendStatus(true);
                } else {
                    Logger2.logMessage("the mActivity is null when goto UserProfileActivity.");
                    sendStatus(false);
                }
            } else {
                sendStatus(false);
            }
        }

        MethodTracer.o(45608);
    }
}
