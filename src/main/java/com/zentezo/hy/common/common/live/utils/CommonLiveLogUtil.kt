/*
 * Hands out one shared log provider for the live module, built on first read of logProvider and
 * reused afterwards.
 */
package com.zentezo.hy.common.common.live.utils

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

/**
 * live模块 log工具类
 */
object CommonLiveLogUtil {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still create only one
     * provider.
     */
    private val commonLiveLazy = lazy {
        LiveLogProvider()
    }

    /**
     * 获取 log
     */
    val logProvider: BasicAbstractLogProvider
        get() = commonLiveLazy.value

    private class LiveLogProvider : BasicAbstractLogProvider() {
        override fun getLogTag(): String {
            return "【公共模块 - live】"
        }
    }

}
