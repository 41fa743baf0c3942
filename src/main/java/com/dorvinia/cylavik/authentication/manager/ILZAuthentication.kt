package com.dorvinia.cylavik.authentication.manager

import android.content.Context

import com.dorvinia.cylavik.authentication.beans.LZAuthenticationUIConfig

/**
 * 认证SDK操作指南
 * 步骤1：setUp
 * 步骤2：按需要接入
 */
interface ILZAuthentication {
    /**
     * SDK初始化入口：配置SDK
     * @param context
     * @param headerProvider 配置请求头信息
     */
    fun setUp(context: Context, headerProvider: IHeaderProvider)

    /**
     * 默认认证UI配置
     * @param context
     */
    fun getDefaultAuthenticationUIConfig(context: Context?): LZAuthenticationUIConfig?

    /**
     * 获取业务方用户认证的状态
     * @param listener
     */
    fun fetchBusinessVerifyState(listener: IVerifyStateListener)

    /**
     * 根据业务方业务id获取用户的认证状态
     * @param businessId
     * @param listener
     */
    fun fetchBusinessVerifyResult(businessId: Int, listener: IBusinessVerifyStateListener)

    /**
     * 获取自己的认证状态
     * @param listener
     */
    fun fetchVerifyState(listener: IVerifyStateListener? = null)

    /**
     * 跳转到认证主页面
     */
    fun goToVerifyPage(context: Context?, userId: Long)

    /**
     * Same as the overload above, plus a UI config for the page's texts and colours. The signature
     * accepts null.
     */
    fun goToVerifyPage(
        context: Context?,
        userId: Long,
        uiConfig: LZAuthenticationUIConfig?,
    )

    /**
     * 仅人脸识别
     * @param context
     * @param userId 用户id
     * @param transactionId
     * @param listener 结果回调
     */
    fun faceVerify(context: Context?, userId: Long, transactionId: String, listener: IVerifyStateListener)

    /**
     * 人脸实名识别，携带姓名、身份证
     * @param context
     * @param userId 用户id
     * @param name 姓名
     * @param iDNumber 身份证号
     * @param transactionId
     * @param listener 结果回调
     */
    fun faceIdentityVerify(
        context: Context?,
        userId: Long,
        name: String,
        iDNumber: String,
        transactionId: String,
        listener: IVerifyStateListener,
    )

    /**
     * 开启认证能力
     * @param context
     * @param userId 用户id
     * @param businessId 业务id
     */
    fun verify(context: Context?, userId: Long, businessId: Int)

    /**
     * Same as verify(context, userId, businessId), plus an optional UI config such as the one from
     * getDefaultAuthenticationUIConfig.
     */
    fun verify(
        context: Context?,
        userId: Long,
        businessId: Int,
        uiConfig: LZAuthenticationUIConfig?,
    )

    /**
     * Same as verify(context, userId, businessId), but takes a listener for the verification
     * result instead of a UI config.
     */
    fun verify(context: Context?, userId: Long, businessId: Int, listener: IVerifyStateListener)

}
