/*
 * Hands out one shared TurntableLogProvider for turntable logging, built lazily on first use.
 */
package com.zentezo.hy.live.component.roomOperation.turntable.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

/**
 * 转盘日志工具类
 * 日志TAG：【随机转盘】
 */
object LiveRoomOperationTurntableLogUtil {
    /**
     * 日志提供者 懒加载
     */
    private val providerLazy = lazy { TurntableLogProvider() }

    /**
     * 获取当前日志Provider
     */
    fun getLogProvider(): BasicAbstractLogProvider {
        // Later calls reuse the first instance.
        return providerLazy.value
    }
}
