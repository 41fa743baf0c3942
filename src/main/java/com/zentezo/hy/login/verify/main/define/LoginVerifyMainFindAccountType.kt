/*
 * Restricts annotated Int values, through lint, to three find-account constants, with 0 as the
 * unknown default.
 */
package com.zentezo.hy.login.verify.main.define

import androidx.annotation.IntDef

/**
 * A new constant must also be listed here, or lint flags its use.
 */
@IntDef(
    LoginVerifyMainFindAccountType.TYPE_UNKNOW,
    LoginVerifyMainFindAccountType.TYPE_PHONE,
    LoginVerifyMainFindAccountType.TYPE_BAND
)
@Retention(AnnotationRetention.SOURCE)
annotation class LoginVerifyMainFindAccountType {
    companion object {
        /**
         * 未知
         */
        const val TYPE_UNKNOW = 0

        /**
         * 手机号找账号
         */
        const val TYPE_PHONE = 1

        /**
         * 绑定账号找账号
         */
        const val TYPE_BAND = 2
    }
}
