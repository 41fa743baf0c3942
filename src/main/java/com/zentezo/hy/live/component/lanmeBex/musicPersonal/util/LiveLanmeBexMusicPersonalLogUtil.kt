/*
 * Holds one lazily created MusicPersonalLogProvider and hands that same instance to every caller
 * of getLogProvider.
 */
package com.zentezo.hy.live.component.lanmeBex.musicPersonal.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object LiveLanmeBexMusicPersonalLogUtil {
    private val provider: BasicAbstractLogProvider by lazy { MusicPersonalLogProvider() }

    fun getLogProvider(): BasicAbstractLogProvider {
        return provider
    }
}
