package com.zentezo.hy.login.mainPage.mvvm.repository

import base.page.PageBase
import kotlinx.coroutines.Deferred
import login2.LoginRequester

class LoginHomeRepository : PageBase() {

    /**
     * LoginRequester is created on the first remoteDataSource read and reused afterwards.
     */
    private val remoteDataSourceLazy = lazy { LoginRequester() }

    override val remoteDataSource: LoginRequester
        get() {
            return remoteDataSourceLazy.value
        }

    /**
     * geeTestData may be null; listener receives the result as Any?.
     */
    fun sendSmsCode(phoneNum: String, smsTemplateId: String, isNeedEncrypt: Boolean, geeTestData: String?, listener: (Any?) -> Unit) {
        remoteDataSource?.requestSmsCode(
            phoneNum, smsTemplateId, isNeedEncrypt, geeTestData, listener
        )
    }

    fun verifySmsCode(phoneNum: String, smsCode: String, listener: (Any?) -> Unit) {
        remoteDataSource?.loginWithSmsCode(phoneNum, smsCode, listener)
    }

    fun logout() {
        remoteDataSource?.clearLoginState()
    }

    /**
     * The Deferred is returned as is, so the caller awaits the result.
     */
    fun checkAuthCode(authCode: String): Deferred<*> {
        return remoteDataSource.loginWithAuthCode(authCode)
    }

}
