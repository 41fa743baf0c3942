/*
 * Launches host "login", path "/RegisterUserInfoActivity" with an auth code, a constant "token"
 * entry and the default login scene from LoginService. The second constructor also adds a
 * BindPlatformInfo parcelable under "bindPlatformInfo".
 */
package com.zentezo.hy.basic.router.module.login

import android.content.Context
import app.router.RouteLauncher
import com.zentezo.hy.basic.router.ModuleServiceUtil.LoginService
import com.dorvinia.lizhi.lzauthorize.bean.BindPlatformInfo

/**
 * 注册信息填写页面页面
 */
class RegisterUserInfoActivityIntent : RouteLauncher {
    constructor(context: Context, authCode: String) : super(context) {
        // Both constructors write the same authCode, token and scene keys, so the receiver can
        // rely on them in either case.
        params.putString("authCode", authCode)
            .putString("token", "token")
            .putParcelable("scence", LoginService.service.getDefaultLoginScene())
    }

    ///携带三方平台绑定信息
    constructor(
        context: Context,
        authCode: String,
        bindPlatformInfo: BindPlatformInfo
    ) : super(context) {
        params.putString("authCode", authCode)
            .putString("token", "token")
            .putParcelable("bindPlatformInfo", bindPlatformInfo)
            .putParcelable("scence", LoginService.service.getDefaultLoginScene())
    }

    override fun getHost(): String {
        return "login"
    }

    override fun getPath(): String {
        return "/RegisterUserInfoActivity"
    }

    companion object
}
