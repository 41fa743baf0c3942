package com.zentezo.hy.small.game.utils

import logger.BaseLogger

/**
 * 小游戏日志，使用固定 TAG
 */
class FenvaNiaLogger : BaseLogger() {
    /**
     * Every small-game log line shares this single fixed tag.
     */
    override fun getTag(): String {
        return "小游戏 TAG"
    }
}
