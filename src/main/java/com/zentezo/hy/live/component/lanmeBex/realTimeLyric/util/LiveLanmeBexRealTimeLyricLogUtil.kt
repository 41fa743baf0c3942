/*
 * Holds one shared log provider, built on the first getLogProvider call, whose tag marks every
 * entry as real-time lyric output.
 */
package com.zentezo.hy.live.component.lanmeBex.realTimeLyric.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object LiveLanmeBexRealTimeLyricLogUtil {
    private val logProviderLazy = lazy {
        object : BasicAbstractLogProvider() {
            override fun getLogTag() = "【实时歌词】"
        }
    }

    fun getLogProvider() = logProviderLazy.value
}
