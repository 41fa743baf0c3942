package com.zentezo.hy.login.verify.main.mvvm.repository

import app.common.AppContextHolder
import app.auth2.LoginAuthHelper
import base.BaseViewModel2
import com.zentezo.component.auth.authsdk.sdk.LzAuthManager
import app.auth2.LoginAuthHelper.SendCodeListener as AuthSMSCodeResultBean
import com.zentezo.component.auth.authsdk.sdk.bean.AuthorizeInfoBean
import app.auth2.LoginAuthHelper.AuthAccountListener as LZAuthBaseBean
import com.zentezo.component.auth.authsdk.sdk.listener.OnLZAuthAccountListener
import com.zentezo.hy.basic.utils.DeviceIdUtils
import com.zentezo.hy.login.verify.main.network.LoginVerifyMainNetworkService
import com.zentezo.hy.login.verify.main.network.contract.LoginVerifyMainNetworkContract
import com.zentezo.hy.login.verify.main.network.model.LoginVerifyMainRechargeOrder as ApplyCertificationInfo
import com.zentezo.hy.login.verify.main.network.model.LoginVerifyMainBindPhoneInfo
import com.zentezo.hy.login.verify.main.network.model.LoginVerifyMainUserIdentityInfo
import auth.user.AuthUserInfoHolder

/**
 * 认证首页仓库
 *
 */
internal class LoginVerifyMainRepository : BaseViewModel2() {


    /**
     * 网络接口返回
     */
    private val mNetworkContract by lazy {
        // Created on first access and then reused for every call made through this repository.
        LoginVerifyMainNetworkService()
    }

    /**
     * 获取服务api
     *
     */
    private fun getNetworkContract(): LoginVerifyMainNetworkContract {
        return mNetworkContract
    }

    /**
     * 验证用户账户认证信息
     *
     * @param uid 用户id
     * @param authPlatformType 平台类型
     */
    suspend fun verifyUserAccountAuth2(uid: String, authPlatformType: Int) =
        getNetworkContract().verifyUserAccountAuth(uid, authPlatformType)

    /**
     * 发送验证码
     *
     * @param phoneNum 电话号码
     * @param smsTemplateId 模板id
     * @param needDriverForm 是否人脸验证，true 获取人脸验证信息
     * @param driverFormToken 人脸提交后的token
     * @param sceneType 类型
     * @param listener 监听器
     */
    fun sendSmsCode(
        phoneNum: String,
        smsTemplateId: String,
        needDriverForm: Boolean,
        driverFormToken: String?,
        sceneType: String, listener: AuthSMSCodeResultBean.() -> Unit
    ) {
        // Not suspend: the result is delivered only through listener and is not returned to the
        // caller.
        LoginAuthHelper.sendIdentifyCode(
            phoneNum,
            smsTemplateId,
            needDriverForm,
            driverFormToken,
            sceneType,
            listener
        )
    }

    /**
     * 验证码验证
     *
     * @param phoneNum 电话号码
     * @param smsCode 验证码
     * @param listener 监听器
     */
    fun verifySmsCode(
        phoneNum: String, smsCode: String,
        listener: LZAuthBaseBean.() -> Unit
    ) {
        // Like sendSmsCode, the result arrives only through listener, and the bean it receives may
        // be null.
        LoginAuthHelper.authenticate(phoneNum, smsCode, listener)
    }

    /**
     * 发起第三方登录认证请求
     *
     * @param authEvent 用户账号绑定数据
     * @param type 第三方平台类型
     * @param listener 监听器
     */
    fun authenticate(
        authEvent: AuthUserInfoHolder,
        type: Int,
        listener: OnLZAuthAccountListener
    ) {
        // 第三方平台类型转换为认证平台类型
        val authPlatformType = when (type) {
            // Only 22 and 24 are mapped: 22 becomes 1 and 24 becomes 0. Any other type becomes -1,
            // and that -1 is still passed on to the auth bean.
            22 -> {
                1
            }

            24 -> {
                0
            }

            else -> {
                -1
            }
        }
        // If userInfo is null, nothing is sent and listener is never invoked, so the caller gets
        // no callback at all.
        authEvent.userInfo?.let {
            val thirdAccountId = AuthorizeInfoBean.createFromAuthUserInfoBean(
                authPlatformType,
                it
            )
            // The device id is read again on every call rather than cached here.
            LzAuthManager.getInstance()
                .authentication(AppContextHolder.getContext(), DeviceIdUtils.getDeviceId(), thirdAccountId, listener)
        }
    }

    /**
     * 获取第三方绑定信息
     *
     */
    suspend fun getThirdAccountBindInfo2() = getNetworkContract().getThirdAccountBindInfo()

    /**
     * 第三方账号绑定与解绑
     *
     * @param type 第三方账号类型
     * @param operateType 操作类型
     * @param token 第三方账号认证token
     * @return 操作结果
     */
    suspend fun operateThirdAccountBind(
        type: Int,
        token: String,
        operateType: Int
    ): Boolean {
        // Any non-success response collapses to false. The error details in data are discarded, so
        // callers cannot tell one failure from another.
        val data = getNetworkContract().operateThirdAccountBind(type, token, operateType)
        if (data.isSuccess) {
            return true
        }
        return false
    }

    /**
     * 获取账号变换信息
     *
     * @param type 第三方账号绑定类型
     * @param token 第三方账号服务器校验Token
     * @return 数据信息
     */
    suspend fun getAccountChangeInfo2(
        type: LoginVerifyMainBindPhoneInfo?,
        token: String?
    ) =
        getNetworkContract().getAccountChangeInfo(type, token)

    /**
     * 校验绑定手机账号更换条件
     *
     * @param phoneInfo 手机验证信息
     * @param certificationInfo 用户证件认证信息
     * @param bindThirdAccount 绑定第三方数据
     * @return 数据结果
     */
    suspend fun checkChangeAccountData2(
        phoneInfo: LoginVerifyMainUserIdentityInfo?,
        certificationInfo: List<ApplyCertificationInfo>?,
        bindThirdAccount: LoginVerifyMainBindPhoneInfo?
    ) =
        getNetworkContract().checkChangeAccountData(
            phoneInfo,
            certificationInfo,
            bindThirdAccount
        )


    /**
     * 绑定/更换手机号
     * @param phoneInfo 手机信息
     * @param bindPhoneToken 短信验证通过后返回的token
     * @param unbindPhoneToken 换绑时的原手机号码信息
     * @return 绑定结果
     */
    suspend fun changeBindPhone2(
        phoneInfo: LoginVerifyMainBindPhoneInfo?,
        bindPhoneToken: String?,
        unbindPhoneToken: Long,
    ) =
        getNetworkContract().changeBindPhone(phoneInfo, bindPhoneToken, unbindPhoneToken)
}
