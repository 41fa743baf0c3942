package com.zentezo.component.auth.authsdk.sdk;

import android.app.Activity;
import android.content.Context;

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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the sign-in service's client (account authentication, phone codes, country codes,
 * third-party platform authorization). The service and its protocol are not in this tree and are
 * not rebuilt: every call reports the service unavailable through the caller's own failure path,
 * and no account is ever authenticated.
 */
public class LzAuthManager {

    public static final int CODE_SERVICE_UNAVAILABLE = -1;
    public static final String MSG_SERVICE_UNAVAILABLE = "sign-in service unavailable";

    private static final LzAuthManager INSTANCE = new LzAuthManager();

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

    public void authentication(Context context, String deviceId, AuthorizeInfoBean authorizeInfo, OnLZAuthAccountListener listener) {
        if (listener != null) {
            listener.onError(CODE_SERVICE_UNAVAILABLE, MSG_SERVICE_UNAVAILABLE);
        }
    }

    public void sendIdentifyCode(Context context, boolean voiceCode, SendIdentityParams params, SendIdentifyCodeListener listener) {
        if (listener != null) {
            listener.onSendIdentifyCodeFailed(CODE_SERVICE_UNAVAILABLE, MSG_SERVICE_UNAVAILABLE);
        }
    }

    public void queryCountryCode(Context context, String deviceId, QueryCountryCodeListener listener) {
        if (listener != null) {
            listener.onQueryCountryCodeFailed(CODE_SERVICE_UNAVAILABLE, MSG_SERVICE_UNAVAILABLE);
        }
    }
}
