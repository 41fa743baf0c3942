/*
 * Boot task that initializes the payment cashier through PaymentCenter. isImmediate returns false,
 * and the constructor's predecessor events pass straight to BootTask.
 */
package com.dorvinia.cylavik.boot.task

import com.zentezo.hy.common.pay.PaymentCenter
import com.dorvinia.cylavik.boot.core.BootTask

/**
 * 初始化支付收银台任务
 */
class BootInitCashierTask(vararg predecessorEvents: String) : BootTask(*predecessorEvents) {

    override fun isImmediate(): Boolean {
        return false
    }

    override fun getTaskName(): String {
        return "BOOT_INIT_CASHIER_TASK"
    }

    override suspend fun execute() {
        PaymentCenter.initCashier()
    }

    companion object
}
