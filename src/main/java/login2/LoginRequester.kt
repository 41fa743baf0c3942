/*
 * Handles the login requests. SMS-code login, code sending and state clearing pass straight to
 * LoginAuthHelper, while loginWithAuthCode builds a protobuf login request and sends it as a
 * coroutine task whose Deferred the caller awaits. The class keeps no state of its own.
 */
package login2

import app.auth2.LoginAuthHelper
import com.zentezo.zalnera.ZalneRaBusiness
import base.BaseViewModel2
import kotlinx.coroutines.Deferred
import login.helper.EquipmentInfoHelper
import app.session2.RequestHeaderBuilder

/**
 * 负责登录协议分发与调用协程调用的工具类
 */
class LoginRequester : BaseViewModel2() {


    fun loginWithSmsCode(phoneNum: String, smscode: String, listener: LoginAuthHelper.AuthAccountListener.() -> Unit) {
        LoginAuthHelper.authenticate(phoneNum, smscode, listener)
    }

    fun requestSmsCode(phoneNum: String, smsTemplateId:String, isVoice: Boolean, extraParam: String?, listener: LoginAuthHelper.SendCodeListener.() -> Unit) {

        // The purpose argument is fixed to "LOGIN", so this method requests codes only for the
        // login flow.
        LoginAuthHelper.sendIdentifyCode(phoneNum, smsTemplateId, isVoice, extraParam, "LOGIN", listener)

    }

    fun clearLoginState() {

        LoginAuthHelper.release()

    }

    fun loginWithAuthCode(authCode: String): Deferred<ZalneRaBusiness.ResponsePPLogin.Builder> {

        // The request carries the common header, the auth code and
        // EquipmentInfoHelper.getAppSmId(). rp is the empty response builder that the task fills.
        val rq = ZalneRaBusiness.RequestPPLogin.newBuilder()
        val rp = ZalneRaBusiness.ResponsePPLogin.newBuilder()
        rq.setHead(RequestHeaderBuilder.buildHead())
        rq.setAuthCode(authCode)
        rq.setSmId(EquipmentInfoHelper.getAppSmId())
        val task = com.dorvinia.cylavik.itnet.remote.PBCoTask(rq, rp)
        task.setOP(12386)

        // The cast is not checked, so a wrong result type shows up only when the caller reads the
        // Deferred.
        @Suppress("UNCHECKED_CAST")
        return task.sendAsync() as Deferred<ZalneRaBusiness.ResponsePPLogin.Builder>

    }

}
