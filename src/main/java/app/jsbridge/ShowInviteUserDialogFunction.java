/*
 * Opens the invite-friends page through the social service with the current session user id and a
 * source code taken from the parameters, then reports success.
 */
package app.jsbridge;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class ShowInviteUserDialogFunction extends JSFunction {
    @Override
    public void invoke(@Nullable BaseActivity activity, @Nullable LWebView webView, @Nullable JSONObject params) throws JSONException {
        MethodTracer.i(44335);
        // Source stays 0 when params are null or lack the key, and optInt also gives 0 when the
        // value cannot be read as a number.
        int source = 0;
        if (params != null && params.has("source")) {
            source = params.optInt("source");
        }
        ModuleServiceUtil.SocialService.INSTANCE.startInviteFriendsPage(activity, source,
                SessionManager.getInstance().getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("status", "success");
        sendResult(jsonObject.toString());
        MethodTracer.o(44335);
    }
}
