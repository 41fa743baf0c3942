/*
 * Requests a recharge token from the asset client, hands it to the callback only on code 0, logs
 * the result, and then reports token, code and message as an RDS event whether the request
 * succeeded or not.
 */
package com.zentezo.hy.common.pay

import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.rds.RDSAgent
import fm.lizhi.hy.asset.protocol.service.RequestRechargeToken
import fm.lizhi.hy.asset.protocol.service.ResponseRechargeToken
import kotlinx.coroutines.CoroutineScope

/**
 * 请求充值token，并上报请求结果
 *
 * @param callback 请求成功时接收token
 */
suspend fun CoroutineScope.requestTokenCoroutine(callback: (String?) -> Unit) {
    val res = PaymentCenter.assetClient
        .getRechargeToken(RequestRechargeToken(null, null))
    Logz.tag("PaymentCenter").i("requestToken res:${res.code} msg:${res.msg}")
    // Stays empty on failure or when no token is returned, so the event always carries a token
    // entry.
    var originalToken = ""
    if (res.code == 0) {
        // The callback may receive null when the data is not a ResponseRechargeToken or holds no
        // token.
        callback.invoke((res.data as? ResponseRechargeToken)?.rechargeToken?.token)
        originalToken = (res.data as? ResponseRechargeToken)?.rechargeToken?.token.orEmpty()
    } else {
        Logz.tag("PaymentCenter").i("requestToken fail:${res.code} msg:${res.msg}")
    }
    RDSAgent.postEvent(
        "EVENT_CASHIER_RECHARGE_REQUEST_TOKEN_RESULT", mutableMapOf(
            "token" to originalToken,
            "code" to res.code,
            "message" to res.msg
        )
    )
}
