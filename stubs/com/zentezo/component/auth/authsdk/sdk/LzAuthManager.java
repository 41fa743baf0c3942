package com.zentezo.component.auth.authsdk.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.zentezo.component.auth.authsdk.sdk.bean.AuthorizeInfoBean;
import com.zentezo.component.auth.authsdk.sdk.bean.SendIdentityParams;
import com.zentezo.component.auth.authsdk.sdk.listener.OnLZAuthAccountListener;
import com.zentezo.component.auth.authsdk.sdk.listener.QueryCountryCodeListener;
import com.zentezo.component.auth.authsdk.sdk.listener.SendIdentifyCodeListener;
import com.zentezo.component.auth.base.bean.AuthAvatarSpec;
import com.zentezo.component.auth.base.bean.AuthorizeError;
import com.zentezo.component.auth.base.constant.ClientInstallState;
import com.zentezo.component.auth.base.interfaces.OnAuthorizeCallback;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the sign-in service's client (account authentication, phone codes, country codes,
 * third-party platform authorization). The service and its protocol are not in this tree and are
 * not rebuilt. Phone sign-in works on this device alone: a code sent to a number comes as a text
 * message printed to the log (tag LzAuthManager), and the code is always 123456; that number with
 * that code is exchanged for the number's auth code, "auth-" and the number as the app sends it
 * ("86-13800000000"), which the stand-in for the app's server (AppServer) takes at login. A wrong
 * code fails through the caller's own error path. Every other call (platform authorization,
 * one-tap login, country codes) reports the service unavailable through the caller's own failure
 * path.
 */
public class LzAuthManager {

    public static final int CODE_SERVICE_UNAVAILABLE = -1;
    public static final String MSG_SERVICE_UNAVAILABLE = "sign-in service unavailable";
    private static final int CODE_WRONG_CODE = -2;
    private static final String MSG_WRONG_CODE = "wrong code";
    /** The code of every text message. */
    private static final String CODE = "123456";

    private static final LzAuthManager INSTANCE = new LzAuthManager();
    /** The numbers a code was sent to. */
    private final Set<String> codesSent = ConcurrentHashMap.newKeySet();

    private LzAuthManager() {
    }

    public static LzAuthManager getInstance() {
        return INSTANCE;
    }

    /**
     * Reports false: there is no service to initialise.
     */
    public void init(Context context, String appId, String appSecret, Function1<Boolean, Unit> callback) {
        if (callback != null) {
            callback.invoke(false);
        }
    }

    /**
     * Without the service a platform's client can't be queried, so the state is an error, neither
     * installed nor uninstalled.
     */
    public ClientInstallState isClientInstalled(Context context, int platform) {
        return new ClientInstallState.Error(new IllegalStateException(MSG_SERVICE_UNAVAILABLE));
    }

    public void authorizePlatform(Activity activity, LifecycleOwner owner, int platform, OnAuthorizeCallback callback) {
        if (callback != null) {
            callback.onAuthorizeFailed(platform, new AuthorizeError(MSG_SERVICE_UNAVAILABLE, CODE_SERVICE_UNAVAILABLE));
        }
    }

    /**
     * The form the login manager calls: its one caller passes null for the two trailing
     * arguments, whose types the tree does not give.
     */
    public void authorizePlatform(Activity activity, LifecycleOwner owner, int platform, OnAuthorizeCallback callback, Object extra1, Object extra2) {
        authorizePlatform(activity, owner, platform, callback);
    }

    /**
     * The auth demo's name for authorizePlatform; it fails the same way.
     */
    public void authorize(Activity activity, LifecycleOwner owner, int platform, OnAuthorizeCallback callback) {
        authorizePlatform(activity, owner, platform, callback);
    }

    /**
     * The auth demo's form with the avatar shape it asks for; it fails the same way.
     */
    public void authorize(Activity activity, LifecycleOwner owner, int platform, OnAuthorizeCallback callback, AuthAvatarSpec avatarSpec) {
        authorizePlatform(activity, owner, platform, callback);
    }

    /**
     * The auth demo's name for isClientInstalled.
     */
    public ClientInstallState getPlatformClientState(Context context, int platform) {
        return isClientInstalled(context, platform);
    }

    /**
     * The auth demo's name for authentication with a time limit; it reports the same error.
     */
    public void getLZAuthorizeAccount(Context context, String deviceId, long timeout, AuthorizeInfoBean authorizeInfo, OnLZAuthAccountListener listener) {
        authentication(context, deviceId, authorizeInfo, listener);
    }

    /**
     * The auth demo's name for authentication; it reports the same error.
     */
    public void authorizeAccount(Context context, String deviceId, AuthorizeInfoBean authorizeInfo, OnLZAuthAccountListener listener) {
        authentication(context, deviceId, authorizeInfo, listener);
    }

    /**
     * Nothing to do: without the service no platform is ever signed in.
     */
    public void signOut(Context context, int platform) {
    }

    /**
     * A number a code was sent to, with that code, gets its auth code; with another code it fails. Any other
     * account (a platform's, one-tap login's) gets the service unavailable.
     */
    public void authentication(Context context, String deviceId, AuthorizeInfoBean authorizeInfo, OnLZAuthAccountListener listener) {
        if (listener == null) {
            return;
        }
        if (!codesSent.contains(authorizeInfo.account)) {
            listener.onError(CODE_SERVICE_UNAVAILABLE, MSG_SERVICE_UNAVAILABLE);
        } else if (CODE.equals(authorizeInfo.password)) {
            listener.onSuccess("{\"code\":\"auth-" + authorizeInfo.account + "\"}", authorizeInfo);
        } else {
            listener.onError(CODE_WRONG_CODE, MSG_WRONG_CODE);
        }
    }

    /** The text message to the number, with the code, goes to the log. */
    public void sendIdentifyCode(Context context, boolean voiceCode, SendIdentityParams params, SendIdentifyCodeListener listener) {
        codesSent.add(params.getAccount());
        Log.i("LzAuthManager", "text message to " + params.getAccount() + ": your code is " + CODE);
        if (listener != null) {
            listener.onSendIdentifyCodeSuccess("{}");
        }
    }

    public void queryCountryCode(Context context, String deviceId, QueryCountryCodeListener listener) {
        if (listener != null) {
            listener.onQueryCountryCodeFailed(CODE_SERVICE_UNAVAILABLE, MSG_SERVICE_UNAVAILABLE);
        }
    }
}
