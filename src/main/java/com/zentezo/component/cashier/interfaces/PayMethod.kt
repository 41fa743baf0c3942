package com.zentezo.component.cashier.interfaces

import android.app.Activity

interface PayMethod {
    fun getPayMethodName(): String


    /**
     *
     * @param activity 触发支付的 Activity
     * @param app 服务端提供的原始信息
     * @param orderId 订单 ID，可能为 null
     * @param data 数据
     * @param listener 回调通知
     * @param maxQueryTime 支付成功后延时查单的总时长
     */
    fun pay(
        activity: Activity,
        app: String,
        orderId:Long?,
        data: Map<String, String>,
        listener: CashierOnPayListener,
        maxQueryTime: Long
    )

    /**
     * The default does nothing, so a pay method only overrides this when it has something to
     * clear.
     */
    fun clear() = Unit
}
