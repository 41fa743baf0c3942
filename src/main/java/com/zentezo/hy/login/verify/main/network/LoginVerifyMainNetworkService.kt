/*
 * Implements the login-verification network contract by wrapping calls to one user service client:
 * each method builds a protocol request from local model objects, awaits the suspend call, and
 * turns the response into an IdlStatus or a local model. Most methods call parse() on the response
 * before reading its code, msg or data. The third-party account list instead checks the code
 * itself and falls back to an empty model. The client is created once, lazily, and shared by all
 * calls.
 */
package com.zentezo.hy.login.verify.main.network

import com.zentezo.hy.common.idl.IdlStatus
import com.zentezo.hy.common.idl.parse
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.login.verify.main.network.contract.LoginVerifyMainNetworkContract
import com.zentezo.hy.login.verify.main.network.model.LoginVerifyMainAccountInfo
import com.zentezo.hy.login.verify.main.network.model.LoginVerifyMainBindPhoneInfo
import com.zentezo.hy.login.verify.main.network.model.LoginVerifyMainRechargeOrder
import com.zentezo.hy.login.verify.main.network.model.LoginVerifyMainThirdAccountBindBizModel
import com.zentezo.hy.login.verify.main.network.model.LoginVerifyMainUserIdentityInfo
import fm.lizhi.hy.live.protocol.RechargeOrder
import fm.lizhi.hy.live.protocol.UserBindPhoneInfo
import fm.lizhi.hy.live.protocol.UserIdentityInfo
import fm.lizhi.hy.user.protocol.service.RequestChangeBindPhone
import fm.lizhi.hy.user.protocol.service.RequestCheckChangeAccountData
import fm.lizhi.hy.user.protocol.service.RequestGetAccountChangeInfo
import fm.lizhi.hy.user.protocol.service.RequestOperationThirdAccountBind
import fm.lizhi.hy.user.protocol.service.RequestThirdPartyAccountList
import fm.lizhi.hy.user.protocol.service.RequestVerifyUserAccountAuth
import fm.lizhi.hy.user.protocol.service.UserServiceClient

class LoginVerifyMainNetworkService : LoginVerifyMainNetworkContract {

    /**
     * The client is built and configured through withConfig only on first use, so constructing
     * this service sends nothing.
     */
    private val userServiceClient: UserServiceClient by lazy {
        UserServiceClient().withConfig()
    }

    override suspend fun verifyUserAccountAuth(account: String?, authType: Int): IdlStatus {
        return userServiceClient.verifyUserAccountAuth(
            RequestVerifyUserAccountAuth(
                account,
                authType
            )
        ).let {
            // parse() is called only for its effect; its return value is dropped, and the status
            // is built from the response's own code and msg.
            it.parse()
            IdlStatus(it.code, it.msg)
        }
    }

    override suspend fun operateThirdAccountBind(operateType: Int, token: String?, platform: Int): IdlStatus {
        return userServiceClient.operateThirdAccountBind(
            RequestOperationThirdAccountBind(operateType,token,platform)
        ).let {
            it.parse()
            IdlStatus(it.code, it.msg)
        }
    }

    override suspend fun getThirdAccountBindInfo(): LoginVerifyMainThirdAccountBindBizModel {
        return userServiceClient.thirdPartyAccountList(RequestThirdPartyAccountList()).let {
            when(it.code) {
                // Only code 0 reads the response data; any other code, for example 1, yields a
                // default-constructed model instead of going through parse().
                0 -> LoginVerifyMainThirdAccountBindBizModel.from(it.data)
                else -> LoginVerifyMainThirdAccountBindBizModel()
            }
        }
    }

    override suspend fun getAccountChangeInfo(
        info: LoginVerifyMainBindPhoneInfo?,
        token: String?
    ): LoginVerifyMainAccountInfo {
        // If info or its fields are null, an empty field is sent here.
        return userServiceClient.getAccountChangeInfo(
            RequestGetAccountChangeInfo(
                UserBindPhoneInfo(
                    info?.areaCode?.toString().orEmpty(),
                    info?.userBindPhone?.toString().orEmpty()
                ),
                token
            )
        ).let {
            it.parse()
            // Unlike the status methods, the result is built only from data, so the response's
            // code and msg are not passed back to the caller.
            LoginVerifyMainAccountInfo.from(it.data)
        }
    }

    override suspend fun changeBindPhone(
        info: LoginVerifyMainBindPhoneInfo?,
        token: String?,
        userId: Long
    ): IdlStatus {
        return userServiceClient.changeBindPhone(
            RequestChangeBindPhone(
                UserBindPhoneInfo(info?.areaCode?.toString().orEmpty(), info?.userBindPhone?.toString().orEmpty()),
                userId,
                token
            )
        ).let {
            it.parse()
            // The status message comes from the data's bindResultTip instead of msg; if data is
            // null the message is null while the code still comes through.
            IdlStatus(it.code, it.data?.bindResultTip)
        }
    }

    override suspend fun checkChangeAccountData(
        identityInfo: LoginVerifyMainUserIdentityInfo?,
        rechargeOrders: List<LoginVerifyMainRechargeOrder>?,
        bindPhoneInfo: LoginVerifyMainBindPhoneInfo?
    ): IdlStatus {
        // Each of the three arguments is mapped on its own, so any part may be left out of the
        // request as null while the others are sent.
        return userServiceClient.checkChangeAccountData(
            RequestCheckChangeAccountData(
                identityInfo?.let {
                    // Identity fields are copied in the order name, userID, idType, idNumber; a
                    // null identityInfo sends a null identity rather than an empty one.
                    UserIdentityInfo(it.name, it.userID, it.idType, it.idNumber)
                },
                rechargeOrders?.map {
                    // Orders keep their list order; a null list sends null, while an empty list
                    // sends an empty list.
                    RechargeOrder(it.rechargeTime, it.rechargeOrderNo)
                },
                bindPhoneInfo?.let {
                    UserBindPhoneInfo(it.areaCode.toString(), it.userBindPhone.toString())
                }
            )
        ).let {
            it.parse()
            IdlStatus(it.code, it.data?.bindResultTip)
        }
    }
}
