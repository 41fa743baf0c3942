package com.zentezo.hy.small.game.utils

import logger.BaseLogger

/**
 * 小游戏 log工具类
 */
object HYFenvaNiaLogUtil {

    /**
     * One logger, built on first access and reused by every caller.
     */
    private val fenvaNia: BaseLogger by lazy {
        FenvaNiaLogger()
    }

    fun getLogger(): BaseLogger {
        return fenvaNia
    }
}
