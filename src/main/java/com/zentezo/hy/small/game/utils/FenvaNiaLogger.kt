/*
 * A log provider whose tag is always the fixed string below.
 */
package com.zentezo.hy.small.game.utils

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

/**
 * 小游戏日志，使用固定 TAG
 */
class FenvaNiaLogger : BasicAbstractLogProvider() {
    override fun getLogTag(): String {
        return "小游戏 TAG"
    }
}
