/*
 * Supplies one shared log provider for the service order pendant that tags every line with 【服务单】.
 */
package com.zentezo.hy.live.component.roomPendant.serviceOrder.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

/**
 * 服务单挂件日志打印
 */
object LiveRoomPendantServiceOrderLogUtil {

    /**
     * 获取通用log provider
     */
    val logProvider: BasicAbstractLogProvider
        get() = logProviderLazy.value

    /**
     * The provider is created on the first read of logProvider and reused after that.
     */
    private val logProviderLazy = lazy { ServiceOrderLogProvider() }

    private class ServiceOrderLogProvider() : BasicAbstractLogProvider() {
        override fun getLogTag(): String {
            return "【服务单】"
        }
    }
}
