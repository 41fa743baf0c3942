/*
 * Exposes one shared log provider, built on first access, whose getLogTag returns a fixed tag for
 * this feature's logs.
 */
package com.zentezo.hy.live.component.roomFramework.anonymous.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object LiveRoomFrameworkAnonymousLogUtil {
    val main by lazy {
        object : BasicAbstractLogProvider() {
            override fun getLogTag(): String {
                return "【匿名玩法】"
            }

        }
    }
}
