package com.zalnera.login.otherslogin.listenters;

import com.zalnera.login.bean.LoginAccount;

import com.dorvinia.lizhi.lzauthorize.bean.BindPlatformInfo;

/**
 * Outcomes of a third-party login, delivered to whoever started it.
 */
public interface OnOthersLoginListenter {
    void onToRegisterPage(String name, BindPlatformInfo bindPlatformInfo);

    void onToHomePage(LoginAccount account);

    void onToPhoneBind(LoginAccount account);

    void onCancel();
}
