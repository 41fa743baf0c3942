/*
 * Marks Int values that name the main scene of the verification center page. Lint accepts only the
 * five companion constants: 0 for unknown and 1 to 4 for real scenes.
 */
package com.zentezo.hy.login.verify.main.define

import androidx.annotation.IntDef

/**
 * 认证中心页面主场景
 */
@IntDef(
    LoginVerifyMainPageScene.PAGE_UNKNOW,
    LoginVerifyMainPageScene.PAGE_FIND_ACCOUNT,
    LoginVerifyMainPageScene.PAGE_CHANGE_BIND,
    LoginVerifyMainPageScene.PAGE_BIND_PHONE,
    LoginVerifyMainPageScene.PAGE_THIRD_ACCOUNT
)
/**
 * The check happens only at compile time, so a value outside 0 to 4 that arrives at runtime is not
 * rejected by this annotation.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class LoginVerifyMainPageScene {
    companion object {
        /**
         * 未知
         */
        const val PAGE_UNKNOW = 0

        /**
         * 找账号
         */
        const val PAGE_FIND_ACCOUNT = 1

        /**
         * 切换绑定
         */
        const val PAGE_CHANGE_BIND = 2

        /**
         * 绑定手机
         */
        const val PAGE_BIND_PHONE = 3

        /**
         * 第三方账号
         */
        const val PAGE_THIRD_ACCOUNT = 4
    }
}
