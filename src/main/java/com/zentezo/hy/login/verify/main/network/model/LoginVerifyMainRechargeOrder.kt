/*
 * Plain holder for a recharge order number and its time.
 */
package com.zentezo.hy.login.verify.main.network.model

class LoginVerifyMainRechargeOrder {

    var rechargeOrderNo = "" // 订单号

    var rechargeTime = 0L // 订单时间


}
