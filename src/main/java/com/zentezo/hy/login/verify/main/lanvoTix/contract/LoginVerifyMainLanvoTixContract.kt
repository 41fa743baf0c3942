package com.zentezo.hy.login.verify.main.lanvoTix.contract

/**
 * 认证验证页是埋点动作
 */
interface LoginVerifyMainLanvoTixContract {

    /**
     *  点击账号验证页，点击确认按钮
     */
    fun reportAccountAuthAppClick(authType: String)

    /**
     * 进入账号认证页面事件
     */
    fun reportAccountAuthAppViewScreen()

    /**
     * 绑定手机动作
     * @param isChange True：切换手机，false：绑定手机
     */
    fun reportBindOrChangePhoneAppClick(isChange: Boolean)

    /**
     * 绑定手机动作
     * @param operateType 操作类型
     */
    fun reportBindPhoneGetCodeAuthAppClick(operateType: String)

    /**
     * 进入绑定手机页
     */
    fun reportBindPhoneAppViewScreen()

    /**
     * 绑定第三方账号动作
     * @param authAccountType 第三方账号类型
     * @param isBind true:绑定回传，false 解绑回传
     * @param success true:成功， false:失败
     */
    fun reportBindThirdAccountResultBack(
        isBind: Boolean,
        authAccountType: Int,
        success: Boolean
    )

    /**
     * 进入人脸验证页
     */
    fun reportFindAccountFaceVerifyAppViewScreen()

    /**
     * 点击人脸验证确认按钮
     */
    fun reportFaceVerifyAppClick()

    /**
     * 人脸验证结果回传
     * @param userid 认证key 即 userid
     * @param success true 成功 false 失败
     */
    fun reportFaceVerifyResultBack(userid: Long, success: Boolean)

    /**
     * 找账号 填写手机号点击
     */
    fun reportFindAccountPhoneInputAppClick()

    /**
     * 帮助按钮点击
     */
    fun reportHelpButtonAppClick()

    /**
     * 找账号 手机未使用按钮点击
     */
    fun reportPhoneUnUseButtonAppClick()

    /**
     * 人脸验证隐私协议弹窗的确认点击事件
     *
     * @param agree True：同意， false，不同意
     */
    fun reportAgreeFaceVerifyPrivacyAppClick(agree: Boolean)

    /**
     * 绑定手机结果回传
     * @param success 手机绑定成功  True：成功 false，失败
     * @param failCode 手机绑定失败错误码 服务器错误码
     */
    fun reportBindPhoneResultBack(success: Boolean, failCode: Int)

    /**
     * 找账号 账号信息页曝光事件
     * @param userId 用户id
     */
    fun reportFindAccountInfoAppViewScreen(userId: Long?)

    /**
     * 找账号设置账号页 点击确认按钮事件
     */
    fun reportFindAccountAccountConfirmAppClick(confirm: Boolean)

    /**
     * 找账号按钮 点击事件
     */
    fun reportFindAccountButtonAppClick()

    /**
     * 进入订单充值页事件
     */
    fun reportRechargeOrderAppViewScreen()

    /**
     * 查看订单充值页 点击提交按钮事件
     */
    fun reportRechargeOrderSubmitAppClick(type: String)
}
