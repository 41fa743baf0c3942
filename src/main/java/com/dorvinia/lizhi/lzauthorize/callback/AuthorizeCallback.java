package com.dorvinia.lizhi.lzauthorize.callback;

import com.dorvinia.lizhi.lzauthorize.bean.BindPlatformInfo;

/**
 * The outcome of authorizing with a third-party platform: the bound platform's account, or why it
 * failed.
 */
public interface AuthorizeCallback {

    void onAuthorizeSuccess(BindPlatformInfo bindPlatformInfo);

    void onAuthorizeFail(String errorMsg);
}
