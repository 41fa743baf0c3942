/*
 * Supplies one shared log provider, built on first use, whose tag marks the messages logged
 * through it as coming from the mini-game room tool.
 */
package com.zentezo.hy.live.component.roomOperation.fenvaNia.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object LiveRoomOperationFenvaNiaLogUtil {
    val fenvaNia: BasicAbstractLogProvider by lazy {
        object : BasicAbstractLogProvider() {
            override fun getLogTag(): String {
                return "【房间工具】【小游戏】"
            }
        }
    }
}
