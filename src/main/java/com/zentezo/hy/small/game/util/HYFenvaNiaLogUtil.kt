/*
 * Holds one lazily created log provider with a fixed tag; every getLogProvider call returns that
 * same instance.
 */
package com.zentezo.hy.small.game.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

/**
 * 日志工具类
 */
object HYFenvaNiaLogUtil {

    private val providerLazy = lazy {
        object : BasicAbstractLogProvider() {
            override fun getLogTag(): String = "【小游戏】"
        }
    }

    fun getLogProvider(): BasicAbstractLogProvider {
        return providerLazy.value
    }
}
