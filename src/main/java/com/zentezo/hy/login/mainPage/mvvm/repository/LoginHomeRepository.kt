package com.zentezo.hy.login.mainPage.mvvm.repository

import base.page.PageBase
import kotlinx.coroutines.Deferred
import login2.LoginRequester

class LoginHomeRepository : PageBase() {

    /**
     * LoginRequester is created on the first getRemoteDataSource call and reused afterwards.
     */
    private val remoteDataSource = lazy { LoginRequester() }

    override fun getRemoteDataSource(): LoginRequester {
        return remoteDataSource.value
    }

    /**
     * geeTestData may be null; listener receives the result as Any?.
     */
    fun sendSmsCode(phoneNum: String, smsTemplateId: String, isNeedEncrypt: Boolean, geeTestData: String?, listener: (Any?) -> Unit) {
        getRemoteDataSource()?.requestSmsCode(
            phoneNum, smsTemplateId, isNeedEncrypt, geeTestData, listener
        )
    }

    fun verifySmsCode(phoneNum: String, smsCode: String, listener: (Any?) -> Unit) {
        getRemoteDataSource()?.loginWithSmsCode(phoneNum, smsCode, listener)
    }

    fun logout() {
        getRemoteDataSource()?.clearLoginState()
    }

    /**
     * The Deferred is returned as is, so the caller awaits the result.
     */
    fun checkAuthCode(authCode: String): Deferred<*> {
        return getRemoteDataSource().loginWithAuthCode(authCode)
    }

}
