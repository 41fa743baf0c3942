/*
 * A singleton that creates one logger on the first getLogProvider call and hands that same
 * instance to every later caller.
 */
package com.zentezo.hy.small.game.utils

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

/**
 * 小游戏 log工具类
 */
object HYFenvaNiaLogUtil {

    private val fenvaNia: BasicAbstractLogProvider by lazy {
        FenvaNiaLogger()
    }

    fun getLogProvider(): BasicAbstractLogProvider {
        return fenvaNia
    }
}
