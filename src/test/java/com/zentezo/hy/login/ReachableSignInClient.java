package com.zentezo.hy.login;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.zentezo.component.auth.authsdk.sdk.LzAuthManager;
import com.zentezo.component.auth.authsdk.sdk.bean.AuthorizeInfoBean;
import com.zentezo.component.auth.authsdk.sdk.bean.CountryCodeBean;
import com.zentezo.component.auth.authsdk.sdk.bean.SendIdentityParams;
import com.zentezo.component.auth.authsdk.sdk.listener.OnLZAuthAccountListener;
import com.zentezo.component.auth.authsdk.sdk.listener.QueryCountryCodeListener;
import com.zentezo.component.auth.authsdk.sdk.listener.SendIdentifyCodeListener;
import com.zentezo.component.auth.base.bean.AuthUserInfoBean;
import com.zentezo.component.auth.base.constant.ClientInstallState;
import com.zentezo.component.auth.base.interfaces.OnAuthorizeCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Arrays;

/**
 * For login tests: the sign-in client as it answers when reachable (the stand-in answers unreachable). A code is
 * sent; a platform (WeChat) lets the app in and gives its account; an account or a number with its code is
 * exchanged for the auth code "auth-" + the account's password (the code, or the platform token); the
 * country list holds mainland China (+86) and Hong Kong (+852); the platforms' apps are installed unless a test
 * takes them off. The account the last code went to is kept.
 * One shadow for all login tests, as the client is one instance in a test run.
 */
@Implements(LzAuthManager.class)
public class ReachableSignInClient {

    /** The account the last code was sent to. */
    public static String codeSentTo;

    /** Whether the platforms' apps (WeChat) are on the phone; a test that takes them off puts them back after. */
    public static boolean platformAppsInstalled = true;

    @Implementation
    public ClientInstallState isClientInstalled(Context context, int platform) {
        return platformAppsInstalled ? ClientInstallState.Installed.INSTANCE : ClientInstallState.Uninstalled.INSTANCE;
    }

    @Implementation
    public void sendIdentifyCode(Context context, boolean voiceCode, SendIdentityParams params, SendIdentifyCodeListener listener) {
        codeSentTo = params.getAccount();
        listener.onSendIdentifyCodeSuccess("{}");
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
        listener.onSuccess("{\"code\":\"auth-" + info.password + "\"}", info);
    }
}
