/*
 * Holds one lucky-bag log provider, which is created on the first getLogProvider call and returned
 * for every later call.
 */
package com.zentezo.hy.live.component.roomPendant.luckyBag.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

/**
 * 福袋互动配饰日志工具类
 */
object LiveRoomPendantLuckyBagLogUtil {

    private val logProviderLazy: Lazy<BasicAbstractLogProvider> =
        lazy {
            LuckyBagLogProvider()
        }

    fun getLogProvider(): BasicAbstractLogProvider {
        return logProviderLazy.value
    }
}
