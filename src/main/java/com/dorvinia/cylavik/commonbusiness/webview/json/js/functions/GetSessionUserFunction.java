/*
 * Returns the logged-in user's profile to the page as JSON. When a session exists and the user is
 * cached locally, it answers at once. When the cache has no user, it registers as a network
 * listener, sends a UserPlusInfoRequest, and answers from end once that request finishes, by
 * re-reading the local store. Without a session the reply is an empty object.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import com.zentezo.hy.basic.temp.user.bean.User;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import app.session2.SessionHolder;
import app.netbase.NetScene;
import app.request.UserPlusInfoRequest;
import app.core.AppCore;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取当前登录的用户的信息
 * <p>
 * 优先读取本地缓存，本地没有缓存时向服务端请求后再读取。
 */
public class GetSessionUserFunction extends JSFunction implements ITNetSceneEnd {
    /**
     * Holds the last request sent; end compares each finished scene with it by identity, so other
     * scenes are ignored.
     */
    public UserPlusInfoRequest mUserPlusInfoScene;

    public GetSessionUserFunction() {
    }

    private void sendSyncUserInfo(long userId) {
        MethodTracer.enter(77761);
        // A non-positive id sends no request, and the page gets no reply on this path.
        if (userId <= 0) {
            MethodTracer.exit(77761);
            return;
        }
        //如果本地缓存user中没id
        AppCore.getService().addListener(12338, this);
        // The listener added just above, under the same value that end removes, is already in
        // place before this request goes out.
        mUserPlusInfoScene = new UserPlusInfoRequest(userId);
        SessionHolder.getSessionManager().sendScene(mUserPlusInfoScene);
        MethodTracer.exit(77761);
    }

    @Override
    public void invoke(BaseActivity activity, LWebView lWebView, JSONObject params) throws JSONException {
        MethodTracer.enter(77759);
        // The session is checked before the uid is read; with no session the page gets "{}".
        if (AppCore.getAccountStorage().getSessionDbHelper().hasSession()) {
            long userId = AppCore.getAccountStorage().getSessionDbHelper().getSessionUid();
            User user = AppCore.getAccountStorage().getUserStorage().getUser(userId);
            // A missing cache entry triggers the server request, and the reply then comes later
            // from end, not from invoke.
            if (user == null) {
                Logz.d("GetSessionUserFunction invoke user is null");
                sendSyncUserInfo(userId);//客户端本地没用户缓存的情况下，请求服务端
            } else {//如果本地缓存user中有id
                callOnFunctionResultInvokedListener(getUserJson(user));//将用户信息返回至js
            }
        } else {//如果没有登录

            callOnFunctionResultInvokedListener("{}");
        }
        MethodTracer.exit(77759);
    }

    public String getUserJson(User user) throws JSONException {
        MethodTracer.enter(77760);
        JSONObject userJson = new JSONObject();
        // A null user yields "{}". So when onLoadUserByLocal still finds no user after the
        // request, the page receives an empty object.
        if (user != null) {
            // All values are sent as strings, so an age of 25 becomes "25".
            userJson.put("id", String.valueOf(user.id));//id

            userJson.put("name", String.valueOf(user.name));//name

            userJson.put("gender", String.valueOf(user.gender));//性别

            userJson.put("birthday", String.valueOf(user.birthday));//生日

            userJson.put("age", String.valueOf(user.age));//age

            String constellation = user.constellation;
            // The four location fields become empty strings when null, instead of going through
            // String.valueOf.
            userJson.put("constellation", constellation == null ? "" : String.valueOf(constellation));//星座

            String country = user.country;
            userJson.put("country", country == null ? "" : String.valueOf(country));//国家

            String province = user.province;
            userJson.put("province", province == null ? "" : String.valueOf(province));//省份

            String city = user.city;
            userJson.put("city", city == null ? "" : String.valueOf(city));//城市

            userJson.put("signature", String.valueOf(user.signature));//个性签名

            // Only the portrait's thumbnail URL is sent.
            userJson.put("portrait", String.valueOf(user.portrait.getThumbUrl()));//头像

        }
        String user_json = userJson.toString();
        MethodTracer.exit(77760);
        return user_json;
    }


    @Override
    public void end(int errType, int errCode, String errMsg, NetScene scene) {
        MethodTracer.enter(77762);
        // Only the scene this object sent is handled. The listener is then removed, so a later
        // request registers afresh. errType and errCode aren't inspected; the reply depends only
        // on what the local store holds afterwards.
        if (scene != null && mUserPlusInfoScene == scene) {
            AppCore.getService().removeListener(12338, this);
            Logz.d("GetSessionUserFunction invoke request after...");
            onLoadUserByLocal();
        }
        MethodTracer.exit(77762);
    }

    private void onLoadUserByLocal() {
        MethodTracer.enter(77763);
        // Session and user are read afresh at completion time, not reused from invoke.
        if (AppCore.getAccountStorage().getSessionDbHelper().hasSession()) {
            long userId = AppCore.getAccountStorage().getSessionDbHelper().getSessionUid();
            User user = AppCore.getAccountStorage().getUserStorage().getUser(userId);
            try {
                callOnFunctionResultInvokedListener(getUserJson(user));
            } catch (JSONException e) {
                // On a JSON failure the error is printed and the page gets no reply.
                e.printStackTrace();
                MethodTracer.exit(77763);
                return;
            }
        } else {//如果没有登录
            callOnFunctionResultInvokedListener("{}");
        }
        MethodTracer.exit(77763);
    }
}
