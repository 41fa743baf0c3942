/*
 * Supplies LoginRequester as the remote data source of a PageBase for the login home flow. It
 * covers sending and verifying SMS codes, clearing login state, and logging in with an auth code.
 * Each method forwards its arguments unchanged to the one shared LoginRequester.
 */
package com.zentezo.hy.login.mainPage.mvvm.repository

import app.auth2.LoginAuthHelper
import base.page.PageBase
import com.zentezo.zalnera.ZalneRaBusiness
import kotlinx.coroutines.Deferred
import login2.LoginRequester

class LoginHomeRepository : PageBase() {

    /**
     * LoginRequester is created on the first remoteDataSource read and reused afterwards.
     */
    private val remoteDataSourceLazy = lazy { LoginRequester() }

    /**
     * Overrides the base property, so every caller of remoteDataSource shares the lazy instance.
     */
    override val remoteDataSource: LoginRequester
        get() {
            return remoteDataSourceLazy.value
        }

    /**
     * geeTestData may be null; listener sets the callbacks of the send-code request.
     */
    fun sendSmsCode(phoneNum: String, smsTemplateId: String, isNeedEncrypt: Boolean, geeTestData: String?, listener: LoginAuthHelper.SendCodeListener.() -> Unit) {
        remoteDataSource?.requestSmsCode(
            phoneNum, smsTemplateId, isNeedEncrypt, geeTestData, listener
        )
    }

    fun verifySmsCode(phoneNum: String, smsCode: String, listener: LoginAuthHelper.AuthAccountListener.() -> Unit) {
        remoteDataSource?.loginWithSmsCode(phoneNum, smsCode, listener)
    }

    fun logout() {
        remoteDataSource?.clearLoginState()
    }

    /**
     * Hands back the Deferred as is; the caller awaits it to get the ResponsePPLogin builder.
     */
    fun checkAuthCode(authCode: String): Deferred<ZalneRaBusiness.ResponsePPLogin.Builder> {
        return remoteDataSource.loginWithAuthCode(authCode)
    }

}
