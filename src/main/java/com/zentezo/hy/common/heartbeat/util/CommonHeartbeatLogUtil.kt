/*
 * Lazily builds one shared log provider tagged for heartbeat reporting.
 */
package com.zentezo.hy.common.heartbeat.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object CommonHeartbeatLogUtil {

    // 心跳上报日志
    private val heartbeatReport: Lazy<BasicAbstractLogProvider> =
        lazy {
            object : BasicAbstractLogProvider() {
                override fun getLogTag(): String = "【心跳上报】"
            }
        }

    /**
     * The first call creates the provider, and every later call returns that same instance.
     */
    fun getLogProvider(): BasicAbstractLogProvider = heartbeatReport.value
}
