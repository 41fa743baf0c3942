package com.zentezo.component.auth.base.interfaces

import com.zentezo.component.auth.base.bean.AuthUserInfoBean
import com.zentezo.component.auth.base.bean.AuthorizeError

/**
 * The end of one platform sign-in; platform is the platform type (0 QQ, 1 WeChat ...).
 */
interface OnAuthorizeCallback {

    fun onAuthorizeSucceeded(platform: Int, authUserInfoBean: AuthUserInfoBean)

    fun onAuthorizeFailed(platform: Int, error: AuthorizeError?)

    fun onAuthorizeCanceled(platform: Int)
}
