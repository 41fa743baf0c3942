/*
 * Sends the logged-in user's profile to the page as JSON, or {} when there is no session. A user
 * already in local storage is answered at once. Otherwise a UserPlusInfoRequest is queued, end
 * waits for that exact request, and the user is then read again from local storage and sent.
 * mUserPlusInfoScene is the state shared between sendSyncUserInfo and end.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import app.netbase.NetSceneQueue;
import com.zentezo.hy.basic.temp.user.bean.User;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import app.request.UserPlusInfoRequest;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import app.netbase.NetScene;
import com.dorvinia.cylavik.AppComponent;
import app.core.AppCore;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取登录用户信息
 */

public class GetSessionUserFunction extends JSFunction implements ITNetSceneEnd {

    /**
     * Holds the last request sent, so end can tell it apart by reference from other scenes
     * reported under the same code.
     */
    private UserPlusInfoRequest mUserPlusInfoScene;

    /**
     * Runs after the network round trip. If the user is still absent, getUserJson(null) gives {}.
     */
    private void onLoadUserByLocal() {

        if (AppCore.getAccountStorage().getSessionDbHelper().hasSession()) {

            long userId = AppCore.getAccountStorage().getSessionDbHelper().getSessionUid();

            User user = AppCore.getAccountStorage().getUserStorage().getUser(userId);

            try {
                callOnFunctionResultInvokedListener(getUserJson(user));
            } catch (JSONException e) {
                // A JSON error is only printed, and the page gets no reply.
                e.printStackTrace();
            }

        } else {

            callOnFunctionResultInvokedListener("{}");
        }
    }

    private void sendSyncUserInfo(long userId) {

        // A non-positive ID stops here, so the page never receives a reply.
        if (userId <= 0){
            return;
        }

        // The listener is added before sending so a fast completion is not missed, and end removes
        // it using the same code.
        AppComponent.getSceneQueue().addNetSceneEndListener(12338, this);
        mUserPlusInfoScene = new UserPlusInfoRequest(userId);
        NetSceneQueue.getInstance().send(mUserPlusInfoScene);
    }

    @Override
    public void end(int errType, int errCode, String errMsg, NetScene netScene) {
        // The reply follows any completion of this request, whatever errType or errCode say.
        if (netScene != null && mUserPlusInfoScene == netScene) {
            AppComponent.getSceneQueue().removeNetSceneEndListener(12338, this);
            Logz.d("GetSessionUserFunction invoke request after...");
            onLoadUserByLocal();
        }
    }

    public String getUserJson(User user) throws JSONException {
        JSONObject result = new JSONObject();

        // All values are sent as strings, so age 25 becomes "25". A null name or signature becomes
        // "null", while the four location fields fall back to an empty string. user.portrait must
        // be non-null.
        if (user != null) {
            result.put("id", String.valueOf(user.id));
            result.put("name", String.valueOf(user.name));
            result.put("gender", String.valueOf(user.gender));
            result.put("birthday", String.valueOf(user.birthday));
            result.put("age", String.valueOf(user.age));
            String constellationString = user.constellation;
            result.put("constellation", constellationString == null ? "" : String.valueOf(constellationString));
            String country = user.country;
            result.put("country", country == null ? "" : String.valueOf(country));
            String province = user.province;
            result.put("province", province == null ? "" : String.valueOf(province));
            String city = user.city;
            result.put("city", city == null ? "" : String.valueOf(city));
            result.put("signature", String.valueOf(user.signature));
            result.put("portrait", String.valueOf(user.portrait.getThumbUrl()));
        }
        return result.toString();
    }

    @Override
    public void invoke(BaseActivity baseActivity, LWebView lWebView, JSONObject jsonObject) throws JSONException {

        if (AppCore.getAccountStorage().getSessionDbHelper().hasSession()) {

            long userId = AppCore.getAccountStorage().getSessionDbHelper().getSessionUid();

            User user = AppCore.getAccountStorage().getUserStorage().getUser(userId);

            if (user == null) {
                Logz.d("GetSessionUserFunction invoke user is null");
                sendSyncUserInfo(userId);
            } else {
                callOnFunctionResultInvokedListener(getUserJson(user));
            }

        } else {

            callOnFunctionResultInvokedListener("{}");
        }

    }
}
