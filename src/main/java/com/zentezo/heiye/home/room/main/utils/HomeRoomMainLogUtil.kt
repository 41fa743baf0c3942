package com.zentezo.heiye.home.room.main.utils

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

/**
 * 首页房间主页日志封装: the room feed, its cards and the quick-enter bar log through this provider.
 */
object HomeRoomMainLogUtil {

    /**
     * The default lazy mode is synchronized, so the provider is created once, on the first call.
     */
    private val homeRoomMainLogLazy: Lazy<BasicAbstractLogProvider> = lazy { HomeRoomMainLogProvider() }

    fun getLogProvider(): BasicAbstractLogProvider {
        return homeRoomMainLogLazy.value
    }

    private class HomeRoomMainLogProvider : BasicAbstractLogProvider() {
        override fun getLogTag(): String = "【首页房间】"
    }
}
