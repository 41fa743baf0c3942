/*
 * Callbacks that end a one-step login flow or route from an activity to the home, normal, phone or
 * register page; the register route also gets a token and platform info.
 */
package com.zentezo.hy.basic.temp.login.listener;

import android.app.Activity;

import com.dorvinia.lizhi.lzauthorize.bean.BindPlatformInfo;

public interface OnOneLoginListenter {
    void onFinish();

    void onToHomePage(Activity activity);

    void onToNormalLoginPage(Activity activity);

    void onToPhoneLoginPage(Activity activity);

    void onToRegisterPage(Activity activity, String oneLoginToken, BindPlatformInfo oneLoginPlatform);
}
