/*
 * Supplies one shared log provider with a fixed tag through getLogProvider. The provider is
 * created lazily on the first call, and every later call gets back that same instance.
 */
package com.zentezo.hy.live.component.roomOperation.crossRoomPK.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

/**
 * Desc: 日志工具类
 */
object LiveRoomOperationCrossRoomPKLogUtil {

    /** 日志 Provider 懒加载 */
    private val logProviderLazy = lazy {
        object : BasicAbstractLogProvider() {
            override fun getLogTag(): String {
                return "跨房 PK TAG"
            }
        }
    }

    /**
     * 获取日志 Provider
     */
    fun getLogProvider(): BasicAbstractLogProvider {
        return logProviderLazy.value
    }
}
