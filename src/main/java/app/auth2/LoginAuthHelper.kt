/*
 * Wraps the auth SDK's two phone flows behind Kotlin builder lambdas: sending a verification code,
 * and authenticating with the phone number plus that code. Each public call creates a listener
 * object and runs the caller's lambda on it so the caller can install success and error callbacks.
 * It then hands that object to LzAuthManager with the app context and device id. The nested
 * listener classes translate SDK callbacks: send failures get a localized message chosen by code,
 * and authentication results are parsed as JSON so only the "code" field reaches the success
 * callback.
 */
package app.auth2

import app.common.AppContextHolder
import app.common.ResourceStrings
import com.zentezo.component.auth.authsdk.sdk.LzAuthManager
import com.zentezo.component.auth.authsdk.sdk.bean.AuthorizeInfoBean
import com.zentezo.component.auth.authsdk.sdk.bean.SendIdentityParams
import com.zentezo.component.auth.authsdk.sdk.listener.OnLZAuthAccountListener
import com.zentezo.component.auth.authsdk.sdk.listener.SendIdentifyCodeListener
import com.zentezo.hy.basic.utils.DeviceIdUtils
import com.zalnera.login.R
import org.json.JSONObject

object LoginAuthHelper {

    /**
     * 发送验证码
     *
     * @param voiceCode 是否以语音方式收取验证码
     * @param sceneType 需要发送的验证码场景
     * @param listener 回调
     */
    fun sendIdentifyCode(
        phoneNum: String,
        smsTemplateId: String,
        voiceCode: Boolean, // 是否以语音方式收取验证码
        extra: String?,
        sceneType: String, // 需要发送的验证码场景
        listener: SendCodeListener.() -> Unit
    ) {


        // The caller's lambda runs on this object before the SDK call, so its setters are already
        // in place when any SDK callback arrives.
        val request = SendCodeListener()
        listener.invoke(request)
        LzAuthManager.getInstance().sendIdentifyCode(
            AppContextHolder.getContext(),
            voiceCode,
            SendIdentityParams(
                DeviceIdUtils.getDeviceId(),
                phoneNum,
                "PHONE",
                smsTemplateId,
                "cn",
                extra = extra,
                intention = sceneType
            ), request
        )
    }

    fun release() {
    }

    fun authenticate(phoneNum: String, code: String, listener: AuthAccountListener.() -> Unit) {
        val receiveCallback = AuthAccountListener()
        listener?.invoke(receiveCallback)
        // The phone number travels as the account and the verification code as the password of the
        // authorize info.
        LzAuthManager.getInstance().authentication(
            AppContextHolder.getContext(),
            DeviceIdUtils.getDeviceId(), buildAuthorizeInfo(phoneNum, code), receiveCallback
        )
    }

    private fun buildAuthorizeInfo(account: String, password: String): AuthorizeInfoBean {
        val authInfo = AuthorizeInfoBean()
        authInfo.account = account
        authInfo.password = password
        authInfo.network = 20
        return authInfo;
    }


    /**
     * Holds at most one success and one error callback; setting one again replaces the earlier
     * one, and an unset callback turns the matching event into a no-op.
     */
    class SendCodeListener : SendIdentifyCodeListener {
        private var successListener: ((result: String?) -> Unit)? = null
        private var errorListener: ((code: Int, msg: String) -> Unit)? = null

        fun setSuccessListener(callback: ((result: String?) -> Unit)) {
            this.successListener = callback
        }

        fun setErrorListener(callback: ((code: Int, msg: String) -> Unit)) {
            this.errorListener = callback
        }

        override fun onSendIdentifyCodeSuccess(result: String?) {
            this.successListener?.invoke(result)
        }

        override fun onSendIdentifyCodeFailed(code: Int, msg: String?) {
            // The SDK's own message is dropped and replaced by a local string picked from the
            // code; for example code 203 reaches the error callback as 203 with the risk-control
            // tip, while code 500 gets the generic send-error text.
            val msg = when (code) {
                110, 111, 112, 113, 201, 202 -> { //获取验证码已超频次
                    ResourceStrings.getString(R.string.login_get_sms_code_over_times)
                }

                203 -> { // 获取触发风控
                    ResourceStrings.getString(R.string.login_get_sms_code_risk_tip)
                }

                else -> {
                    ResourceStrings.getString(R.string.login_get_sms_code_err)
                }
            }
            this.errorListener?.invoke(code, msg)
        }

    }


    class AuthAccountListener : OnLZAuthAccountListener {

        private var successListener: ((result: String, authBean: AuthorizeInfoBean?) -> Unit)? = null
        private var errorListener: ((code: Int, msg: String?) -> Unit)? = null

        fun setSuccessListener(callback: ((result: String, authBean: AuthorizeInfoBean?) -> Unit)) {
            this.successListener = callback
        }

        fun setErrorListener(callback: ((code: Int, msg: String?) -> Unit)) {
            this.errorListener = callback
        }

        /**
         * Unlike send failures, the SDK's code and message pass through unchanged.
         */
        override fun onError(code: Int, msg: String?) {
            this.errorListener?.invoke(code, msg)
        }

        /**
         * A null or blank result, or one that is not valid JSON, is reported as error -100 with
         * the authorization-error string. Valid JSON such as {"code":0} calls the success callback
         * with "0" from getString. JSON without a "code" key calls neither callback.
         */
        override fun onSuccess(result: String?, authBean: AuthorizeInfoBean?) {
            val errorAuthCode = -100;
            val errorAuthMsg = ResourceStrings.getString(R.string.login_err_msg_authorization_error);
            if (result.isNullOrBlank()) {
                this.errorListener?.invoke(errorAuthCode, errorAuthMsg)
                return
            }
            try {
                val resultJSON= JSONObject(result);
                if (resultJSON.has("code")){
                    val resultCode = resultJSON.getString("code")
                    this.successListener?.invoke(resultCode, authBean)
                }
            }catch (err: Throwable) {
                this.errorListener?.invoke(errorAuthCode,errorAuthMsg)
            }
        }

    }
}
