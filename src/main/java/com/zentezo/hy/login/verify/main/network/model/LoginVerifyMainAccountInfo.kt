/*
 * Holds the account-change details from the user service as a parcelable model, built by the
 * companion's from mapper, and answers auth-state and bind-limit questions by comparing
 * limitBindTimeStamp with the current clock.
 */
package com.zentezo.hy.login.verify.main.network.model

import android.os.Parcelable
import androidx.annotation.Keep
import fm.lizhi.hy.live.protocol.SimpleUser
import fm.lizhi.hy.user.protocol.service.ResponseGetAccountChangeInfo
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class LoginVerifyMainAccountInfo : Parcelable {

    companion object{

        const val ONE_DAY_TIME = 86400000

        fun from(userInfo: ResponseGetAccountChangeInfo?)  : LoginVerifyMainAccountInfo {
            val loginAccountInfo = LoginVerifyMainAccountInfo()
            // Assignments run in order inside runCatching, so an exception keeps the fields
            // already set and leaves the rest at their defaults; a null response gives an
            // all-default object.
            runCatching {
                loginAccountInfo.needChargeOrder = userInfo?.needChargeOrder ?: false
                loginAccountInfo.limitBindTimeStamp = userInfo?.limitBindTime ?: 0L
                loginAccountInfo.action = userInfo?.action ?: ""
                loginAccountInfo.chargeHelpAction = userInfo?.chargeHelpAction ?: ""
                loginAccountInfo.simpleUser = userInfo?.userInfo
                loginAccountInfo.userIdentityInfo = LoginVerifyMainUserIdentityInfo.from(userInfo?.userIdentity)
                loginAccountInfo.accountAuthState = userInfo?.accountAuthState ?: 0
            }
            return loginAccountInfo
        }
    }
    var needChargeOrder = false // 是否需要订单

    var limitBindTimeStamp = 0L // 限制时间

    var simpleUser: SimpleUser? = null

    var action = ""

    var chargeHelpAction = "" // 充值帮助

    var userIdentityInfo: LoginVerifyMainUserIdentityInfo? = null

    var accountAuthState = 0 // 校验是否成功过。1为已经安全校验

    fun isAuthState(): Boolean {
        return 1 == accountAuthState
    }


     fun isUnLimitBind() : Boolean {
        // Zero means no limit; a positive stamp lifts the limit once it has passed, and a negative
        // stamp always counts as limited.
        return limitBindTimeStamp == 0L || (limitBindTimeStamp > 0L && System.currentTimeMillis() > limitBindTimeStamp)
    }

    fun getLimitRemainDay() : Int {
        // Truncating division plus one: 1.5 days left gives 1 + 1 = 2.
        return ((limitBindTimeStamp - System.currentTimeMillis()) / ONE_DAY_TIME).toInt() + 1
    }

    override fun describeContents(): Int {
        return 0
    }

}
