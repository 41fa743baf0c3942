/*
 * Holds one log provider, created on first use, whose tag marks each log line as coming from
 * song-request operations; getLogProvider returns that same instance every call.
 */
package com.zentezo.hy.live.component.roomOperation.sing.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object LiveRoomOperationSingLogUtil {

    /**
     * 日志管理对象
     */
    private val singOperation by lazy {
        object : BasicAbstractLogProvider() {

            override fun getLogTag(): String {
                return "【点唱操作】"
            }
        }
    }

    /**
     * 获取
     */
    fun getLogProvider(): BasicAbstractLogProvider = singOperation
}
