/*
 * Holds a single log provider with a fixed tag, created lazily on first use and returned by
 * getLogProvider.
 */
package com.zentezo.hy.live.component.roomOperation.vote.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object LiveRoomOperationVoteLogUtil {
    /**
     * The JVM getter is renamed so it does not clash with getLogProvider below.
     */
    @get:JvmName("logProviderLazy")
    private val logProvider: BasicAbstractLogProvider by lazy {
        object : BasicAbstractLogProvider() {
            override fun getLogTag(): String {
                return "【开始投票】"
            }
        }
    }

    fun getLogProvider() = logProvider
}
