/*
 * Holds the state of the account and order check screen: the user's identity info, a list that
 * starts with two blank recharge order slots, and optional phone binding info. isOrderInfoFull
 * reports whether both slots have been filled in.
 */
package com.zentezo.hy.login.verify.main.uiState

import androidx.annotation.Keep
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.login.verify.main.network.model.LoginVerifyMainBindPhoneInfo
import com.zentezo.hy.login.verify.main.network.model.LoginVerifyMainRechargeOrder
import com.zentezo.hy.login.verify.main.network.model.LoginVerifyMainUserIdentityInfo

@Keep
public data class LoginVerifyMainCheckAccountOrderUiState(
    /**
     * 用户身份信息
     * */
    val userIdentity: LoginVerifyMainUserIdentityInfo = LoginVerifyMainUserIdentityInfo(),
    /**
     * 充值订单信息
     * */
    val rechargeOrderList: ArrayList<LoginVerifyMainRechargeOrder> = arrayListOf(
        LoginVerifyMainRechargeOrder(),
        LoginVerifyMainRechargeOrder()
    ),
    /**
     * 手机号的绑定信息
     * */
    var bindPhoneInfo: LoginVerifyMainBindPhoneInfo? = null,
) {

    public companion object {
        /**
         * Returns the all-defaults state: two blank order slots and no phone binding info.
         */
        public fun initial(): LoginVerifyMainCheckAccountOrderUiState {
            return LoginVerifyMainCheckAccountOrderUiState()
        }
    }

    /**
     * 订单号与充值时间是否已经填充齐全
     * */
    public fun isOrderInfoFull(): Boolean {
        MethodTracer.i(25003)
        // Both slots need a non-empty order number and a recharge time above zero. For example, if
        // slot 0 is complete but slot 1 has time 0, the result is false. The list must hold at
        // least two entries, or the index access throws.
        val result = rechargeOrderList[0].rechargeOrderNo.isNotEmpty() && rechargeOrderList[0].rechargeTime > 0L &&
                rechargeOrderList[1].rechargeOrderNo.isNotEmpty() && rechargeOrderList[1].rechargeTime > 0L
        MethodTracer.o(25003)
        return result
    }
}
