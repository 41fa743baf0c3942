/*
 * Callback contract for a third-party login outcome: cancel, go to registration with a token and
 * platform data, go home, bind a phone, or handle a banned account.
 */
package com.zentezo.hy.login.thirdLogin.contract;

import loginresult.LoginResult;

import com.zalnera.login.beans.AccountVirtualLoginInfo;
import com.dorvinia.lizhi.lzauthorize.bean.BindPlatformInfo;

public interface OnOthersLoginListener {

    void onCancel();

    void onToRegisterPage(String registerToken, BindPlatformInfo bindPlatformInfo);

    void onToHomePage(LoginResult loginInfo);

    void onToPhoneBind(LoginResult loginInfo);

    void onAccountBan(AccountVirtualLoginInfo accountVirtualLoginInfo);
}
