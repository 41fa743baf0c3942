package com.zentezo.component.auth.base.bean

/**
 * The user a platform sign-in gave back: the platform's user id (openId, and unionId where the
 * platform has one), its access token, and the public profile.
 */
class AuthUserInfoBean {
    var openId: String? = null
    var unionId: String? = null
    var token: String? = null

    /** Seconds the token stays valid, as the platform gives it. */
    var expires_in: Long = 0

    /** Time (ms) the token runs out. */
    var expiresTime: Long = 0
    var nickname: String? = null

    /** 0 male, 1 female, -1 unknown. */
    var gender: Int = -1
    var headimgurl: String? = null
    var province: String? = null
    var city: String? = null

    /** The platform's own extra profile data, where it gives any. */
    var detail: AuthInfoDetail? = null

    override fun toString(): String =
        "AuthUserInfoBean(openId=$openId, unionId=$unionId, nickname=$nickname, gender=$gender, " +
            "expiresTime=$expiresTime)"
}
