/*
 * Defines a source-retained Int annotation. Lint then accepts only its companion constants 0
 * through 4 wherever a parameter or field carries it.
 */
package com.zentezo.hy.login.verify.main.define

import androidx.annotation.IntDef

@IntDef(
    LoginVerifyMainAuthType.UNKNOW,
    LoginVerifyMainAuthType.THIRD_ACCOUNT_BIND,
    LoginVerifyMainAuthType.CHANGE_PHONE,
    LoginVerifyMainAuthType.CHANGE_PHONE_WECHAT,
    LoginVerifyMainAuthType.CHANGE_PHONE_QQ
)
/**
 * SOURCE retention drops the annotation when compiling, so at runtime these values are plain ints
 * that nothing checks.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class LoginVerifyMainAuthType {
    companion object {

        /**
         * 未知
         */
        const val UNKNOW = 0

        /**
         * 第三方绑定
         */
        const val THIRD_ACCOUNT_BIND = 1

        /**
         * 切换手机号
         */
        const val CHANGE_PHONE = 2

        /**
         * 有微信账号，切换手机号
         */
        const val CHANGE_PHONE_WECHAT = 3

        /**
         * 有QQ账号，切换手机号
         */
        const val CHANGE_PHONE_QQ = 4
    }
}
