package com.zentezo.hy.login.verify.main.network.contract

import com.zentezo.hy.common.idl.IdlStatus
import com.zentezo.hy.login.verify.main.network.model.LoginVerifyMainAccountInfo
import com.zentezo.hy.login.verify.main.network.model.LoginVerifyMainBindPhoneInfo
import com.zentezo.hy.login.verify.main.network.model.LoginVerifyMainRechargeOrder
import com.zentezo.hy.login.verify.main.network.model.LoginVerifyMainThirdAccountBindBizModel
import com.zentezo.hy.login.verify.main.network.model.LoginVerifyMainUserIdentityInfo

/**
 * Every call suspends and returns a nullable result, so callers must handle null before reading
 * it. In operateThirdAccountBind the operation code comes first, ahead of authCode, which is not
 * the order its doc lists them in.
 */
interface LoginVerifyMainNetworkContract {


    /**
     * 换绑手机
     *
     * @param bindPhoneInfo  手机信息
     * @param authCode  验证码
     * @param userID  第三方的userID
     */
    suspend fun changeBindPhone(
        bindPhoneInfo: LoginVerifyMainBindPhoneInfo?,
        authCode: String?,
        userID: Long
    ): IdlStatus

    /**
     * 校验账户切换数据
     *
     * @param userIdentity  用户证件信息
     * @param rechargeOrderList  充值订单号
     * @param bindPhoneInfo 手机信息
     */
    suspend fun checkChangeAccountData(
        userIdentity: LoginVerifyMainUserIdentityInfo?,
        rechargeOrderList: List<LoginVerifyMainRechargeOrder>?,
        bindPhoneInfo: LoginVerifyMainBindPhoneInfo?
    ): IdlStatus


    /**
     * 校验账户信息
     *
     * @param bindPhoneInfo  手机信息
     * @param bandId 第三方的信息
     */
    suspend fun getAccountChangeInfo(
        bindPhoneInfo: LoginVerifyMainBindPhoneInfo?,
        bandId: String?
    ): LoginVerifyMainAccountInfo


    /**
     * 校验用户验证码
     *
     * @param authCode  验证码
     * @param type  第三方类型
     */
    suspend fun verifyUserAccountAuth(authCode: String?, type: Int): IdlStatus


    /**
     * 执行三方账号绑定
     * @param authCode 授权code
     * @param operation 绑定操作码(1绑定,2解绑)
     * @param authAccountType 账户类型（22:微信,23:新浪微博,24:qq）
     */
    suspend fun operateThirdAccountBind(
        operation: Int,
        authCode: String?,
        authAccountType: Int
    ): IdlStatus

    /**
     * 获取三方账号绑定信息
     */
    suspend fun getThirdAccountBindInfo(): LoginVerifyMainThirdAccountBindBizModel

}
