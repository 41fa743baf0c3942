/*
 * Hands out one shared log provider, created lazily on first request, whose log tag is the fixed
 * room-info marker.
 */
package com.zentezo.hy.live.component.roomInfo.main.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

/**
 * 房间信息主页日志工具
 */
object LiveRoomInfoMainLogUtil {

    private val providerLazy = lazy {
        object : BasicAbstractLogProvider() {
            override fun getLogTag(): String = "【房间信息】"
        }
    }

    fun getLogProvider(): BasicAbstractLogProvider {
        return providerLazy.value
    }
}
