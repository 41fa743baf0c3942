/*
 * Callback contract for a third-party login outcome: register with bind info, home, phone binding,
 * or cancel.
 */
package com.zalnera.login.otherslogin.listenters;

import loginresult.LoginResult;

import com.dorvinia.lizhi.lzauthorize.bean.BindPlatformInfo;

public interface OnOthersLoginListenter {
    void onToRegisterPage(String name, BindPlatformInfo bindPlatformInfo);

    void onToHomePage(LoginResult account);

    void onToPhoneBind(LoginResult account);

    void onCancel();
}
