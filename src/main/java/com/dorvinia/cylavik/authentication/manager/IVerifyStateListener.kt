package com.dorvinia.cylavik.authentication.manager

import app.verify.data.AuthenticationResult

/**
 * 认证结果监听
 */
interface IVerifyStateListener {

    /**
     * 认证完成或出现认证错误
     */
    fun onState(result: AuthenticationResult)
}
