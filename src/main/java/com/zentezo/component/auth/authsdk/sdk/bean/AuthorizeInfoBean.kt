package com.zentezo.component.auth.authsdk.sdk.bean

import com.zentezo.component.auth.base.bean.AuthUserInfoBean

/**
 * The credentials of one account authentication: account and password (for a platform sign-in
 * the platform's openId and token), the network (kind of account) they belong to, a captcha code
 * when one was asked for, and for a platform sign-in the platform user to bind.
 */
class AuthorizeInfoBean {

    @JvmField
    var account: String? = null

    @JvmField
    var password: String? = null

    @JvmField
    var network: Int = 0

    var authCode: String? = null

    @JvmField
    var bindPlatform: BindPlatform? = null

    /**
     * The platform user of a platform sign-in.
     */
    class BindPlatform {
        @JvmField
        var openId: String? = null

        @JvmField
        var nickname: String? = null

        @JvmField
        var portrait: String? = null

        @JvmField
        var gender: Int = -1

        @JvmField
        var expiresTime: Int = 0

        @JvmField
        var bindTime: Long = 0

        var unionId: String? = null
    }

    companion object {

        /**
         * The credentials of a platform sign-in from the user the platform gave back (platform is
         * the platform type: 0 QQ, 1 WeChat ...), filled as the login's own platform binding is:
         * the openId is the account, the token the password, the expires_in the bind time.
         */
        @JvmStatic
        fun createFromAuthUserInfoBean(platform: Int, userInfo: AuthUserInfoBean?): AuthorizeInfoBean {
            val info = AuthorizeInfoBean()
            info.network = platform
            info.account = userInfo?.openId
            info.password = userInfo?.token
            if (userInfo != null) {
                info.bindPlatform = BindPlatform().apply {
                    openId = userInfo.openId
                    nickname = userInfo.nickname
                    portrait = userInfo.headimgurl
                    gender = userInfo.gender
                    bindTime = userInfo.expires_in
                    unionId = userInfo.unionId
                }
            }
            return info
        }
    }
}
