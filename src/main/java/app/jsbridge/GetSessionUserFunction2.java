/*
 * Returns the logged-in user to the page as JSON, fetching the user from the server when local
 * storage lacks it. invoke answers "{}" when there is no session and sends the stored user when
 * one is present. Otherwise requestUser registers this object as a listener for scene type 12338
 * and sends a UserPlusInfoRequest. end() later unregisters the listener and re-reads storage
 * through sendCurrentUser, and the userRequest field links these two steps.
 */
package app.jsbridge;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.temp.user.bean.User;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import app.core.AppCore;
import app.netbase.NetScene;
import app.request.UserPlusInfoRequest;
import app.session2.SessionHolder;

import org.json.JSONException;
import org.json.JSONObject;

public class GetSessionUserFunction2 extends JSFunction implements ITNetSceneEnd {
    public UserPlusInfoRequest userRequest;

    /**
     * A null user produces "{}"; otherwise every value is written as a string. Constellation,
     * country, province and city map null to an empty string, while the other fields go through
     * String.valueOf, which writes a null reference as the text null.
     */
    public String userToJson(User user) throws JSONException {
        MethodTracer.i(45527);
        JSONObject jsonObject = new JSONObject();
        if (user != null) {
            jsonObject.put("id", String.valueOf(user.id));
            jsonObject.put("name", String.valueOf(user.name));
            jsonObject.put("gender", String.valueOf(user.gender));
            jsonObject.put("birthday", String.valueOf(user.birthday));
            jsonObject.put("age", String.valueOf(user.age));
            jsonObject.put("constellation", user.constellation == null ? "" : String.valueOf(user.constellation));
            jsonObject.put("country", user.country == null ? "" : String.valueOf(user.country));
            jsonObject.put("province", user.province == null ? "" : String.valueOf(user.province));
            jsonObject.put("city", user.city == null ? "" : String.valueOf(user.city));
            jsonObject.put("signature", String.valueOf(user.signature));
            jsonObject.put("portrait", String.valueOf(user.portrait.getThumbUrl()));
        }

        String ret = jsonObject.toString();
        MethodTracer.o(45527);
        return ret;
    }

    public final void sendCurrentUser() {
        MethodTracer.i(45530);
        if (AppCore.getAccountStorage().getSessionDbHelper().hasSession()) {
            long accountId = AppCore.getAccountStorage().getSessionDbHelper().getSessionUid();
            // Storage is read again here, so the reply reflects what the finished request stored;
            // if the user is still absent, the page gets "{}".
            User user = AppCore.getAccountStorage().getUserStorage().getUser(accountId);
            try {
                sendResult(userToJson(user));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            sendResult("{}");
        }

        MethodTracer.o(45530);
    }

    @Override
    public void end(int errType, int errCode, String errMsg, NetScene scene) {
        MethodTracer.i(45529);
        // The identity comparison ignores replies to other requests of the same type. errType and
        // errCode are not checked, so a failed request still triggers a reply.
        if (scene != null && (userRequest == scene)) {
            AppCore.getService().removeListener(12338, this);
            Logz.d("GetSessionUserFunction invoke request after...");
            sendCurrentUser();
        }

        MethodTracer.o(45529);
    }

    public final void requestUser(long userId) {
        MethodTracer.i(45528);
        // A non-positive id starts no request, and invoke then sends no result at all.
        if (userId <= 0) {
            MethodTracer.o(45528);
            return;
        }

        AppCore.getService().addListener(12338, this);
        userRequest = new UserPlusInfoRequest(userId);
        SessionHolder.getSessionManager().sendScene(userRequest);
        MethodTracer.o(45528);
    }

    @Override
    public void invoke(BaseActivity baseActivity, LWebView webView, JSONObject params) throws JSONException {
        MethodTracer.i(45526);
        if (AppCore.getAccountStorage().getSessionDbHelper().hasSession()) {
            long accountId = AppCore.getAccountStorage().getSessionDbHelper().getSessionUid();
            User user = AppCore.getAccountStorage().getUserStorage().getUser(accountId);
            if (user == null) {
                Logz.d("GetSessionUserFunction invoke user is null");
                requestUser(accountId);
            } else {
                sendResult(userToJson(user));
            }

            MethodTracer.o(45526);
            return;
        } else {
            sendResult("{}");
        }
        MethodTracer.o(45526);
    }
}
