/*
 * Keeps a single log provider for room-info editing, created on the first getLogProvider call,
 * whose overridden tag is a fixed bracketed keyword.
 */
package com.zentezo.hy.live.component.roomInfo.edit.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

/**
 * 直播间信息编辑打印加统一log tag
 */
object LiveRoomInfoEditLogUtil {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still share one instance.
     */
    private val editRoomInfo by lazy {
        EditRoomInfoLogProvider()
    }

    fun getLogProvider(): BasicAbstractLogProvider {
        return editRoomInfo
    }

    /**
     * 编辑直播间信息模块打印log统一tag keyword:【编辑房间信息】
     */
    private class EditRoomInfoLogProvider : BasicAbstractLogProvider() {

        override fun getLogTag(): String {
            return "【编辑房间信息】"
        }

    }

}
