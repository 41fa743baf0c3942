/*
 * Launches host "login", path "/LoginAndRegisterActivity" with login-related params. Each
 * constructor writes a different subset of them: an integer "key_where_from" that defaults to
 * WHERE_FROM_DEFAULT (0), an optional phone number or alert text, or a source string. Every
 * constructor writes a Parcelable under "scence", taken from
 * LoginService.service.getDefaultLoginScene() unless the last constructor receives a scene.
 */
package com.zentezo.hy.basic.router.module.login

import android.content.Context
import android.os.Parcelable
import app.router.RouteLauncher
import com.zentezo.hy.basic.router.ModuleServiceUtil.LoginService

class LoginAndRegisterActivityIntent : RouteLauncher {
    /**
     * 登录来源跳转
     */
    companion object {
        /**
         * 登录来源-默认值
         */
        const val WHERE_FROM_DEFAULT = 0
    }

    constructor(context: Context) : super(context) {
        params.putInt("key_where_from", WHERE_FROM_DEFAULT)
            .putParcelable("scence", LoginService.service.getDefaultLoginScene())
    }

    constructor(context: Context, whereFrom: Int = WHERE_FROM_DEFAULT) : super(context) {
        params.putInt("key_where_from", whereFrom).putParcelable("scence", LoginService.service.getDefaultLoginScene())
    }

    ///添加手机号码
    constructor(
        context: Context,
        whereFrom: Int = WHERE_FROM_DEFAULT,
        phoneNum: String
    ) : super(context) {
        // Only this constructor sends a phone number. Because whereFrom comes before it, callers
        // who skip whereFrom must pass phoneNum as a named argument.
        params.putInt("key_where_from", whereFrom).putString("phoneNum", phoneNum)
            .putParcelable("scence", LoginService.service.getDefaultLoginScene())
    }


    ///添加登录提示
    constructor(
        context: Context,
        alertTip: String,
        whereFrom: Int = WHERE_FROM_DEFAULT
    ) : super(context) {
        // Here the alert text comes before whereFrom, so callers can pass just a context and the
        // text.
        params.putInt("key_where_from", whereFrom).putString("login_alert", alertTip)
            .putParcelable("scence", LoginService.service.getDefaultLoginScene())
    }


    /**
     * @param scene 登录场景
     * @param sourceFrom 登录来源
     */
    constructor(
        context: Context,
        scene: Parcelable = LoginService.service.getDefaultLoginScene(),
        sourceFrom: String = ""
    ) : super(context) {
        // This form writes no "key_where_from", only the scene and the source string. The default
        // scene is fetched from LoginService at call time.
        params.putParcelable("scence", scene).putString("key_source_from", sourceFrom)
    }

    override fun getHost(): String {
        return "login"
    }

    override fun getPath(): String {
        return "/LoginAndRegisterActivity"
    }
}
