/*
 * Gives the base log provider class a fixed tag through getLogTag.
 */
package com.zentezo.hy.login.verify.main.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

class LoginVerifyLogProvider : BasicAbstractLogProvider() {
    override fun getLogTag(): String {
        return "手机号换绑认证 TAG"
    }
}
