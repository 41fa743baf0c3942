package com.zentezo.hy.login;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.zentezo.component.auth.authsdk.sdk.LzAuthManager;
import com.zentezo.component.auth.authsdk.sdk.bean.AuthorizeInfoBean;
import com.zentezo.component.auth.authsdk.sdk.bean.CountryCodeBean;
import com.zentezo.component.auth.authsdk.sdk.listener.OnLZAuthAccountListener;
import com.zentezo.component.auth.authsdk.sdk.listener.QueryCountryCodeListener;
import com.zentezo.component.auth.base.bean.AuthUserInfoBean;
import com.zentezo.component.auth.base.constant.ClientInstallState;
import com.zentezo.component.auth.base.interfaces.OnAuthorizeCallback;

import static org.robolectric.util.reflector.Reflector.reflector;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.Arrays;

/**
 * For login tests: the sign-in client as it answers when reachable, in what the stand-in does not do (the stand-in
 * sends a number its code and exchanges them for the number's auth code). A platform (WeChat) lets the app in and
 * gives its account; a platform's or one-tap login's account is exchanged for the auth code "auth-" + its password
 * (the platform or carrier token); the country list holds mainland China (+86) and Hong Kong (+852); the platforms'
 * apps are installed unless a test takes them off.
 * One shadow for all login tests, as the client is one instance in a test run.
 */
@Implements(LzAuthManager.class)
public class ReachableSignInClient {

    @RealObject
    private LzAuthManager client;

    /** Whether the platforms' apps (WeChat) are on the phone; a test that takes them off puts them back after. */
    public static boolean platformAppsInstalled = true;

    @Implementation
    public ClientInstallState isClientInstalled(Context context, int platform) {
        return platformAppsInstalled ? ClientInstallState.Installed.INSTANCE : ClientInstallState.Uninstalled.INSTANCE;
    }

    @Implementation
    public void queryCountryCode(Context context, String deviceId, QueryCountryCodeListener listener) {
        listener.onQueryCountryCodeSuccess(Arrays.asList(new CountryCodeBean("China", "+86"), new CountryCodeBean("Hong Kong", "+852")));
    }

    @Implementation
    public void authorizePlatform(Activity activity, LifecycleOwner owner, int platform, OnAuthorizeCallback callback, Object extra1, Object extra2) {
        AuthUserInfoBean user = new AuthUserInfoBean();
        user.setOpenId("wx-open-1");
        user.setToken("wx-token-1");
        user.setNickname("Ada");
        user.setGender(1);
        callback.onAuthorizeSucceeded(platform, user);
    }

    @Implementation
    public void authentication(Context context, String deviceId, AuthorizeInfoBean info, OnLZAuthAccountListener listener) {
        if (info.bindPlatform == null && info.getAuthCode() == null) {
            reflector(SignIn.class, client).authentication(context, deviceId, info, listener);
            return;
        }
        listener.onSuccess("{\"code\":\"auth-" + info.password + "\"}", info);
    }

    /** The stand-in's own authentication, which exchanges a number's code. */
    @ForType(LzAuthManager.class)
    interface SignIn {
        @Direct
        void authentication(Context context, String deviceId, AuthorizeInfoBean info, OnLZAuthAccountListener listener);
    }
}
