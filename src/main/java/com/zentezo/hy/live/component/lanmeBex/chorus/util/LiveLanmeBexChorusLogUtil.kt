/*
 * Holds two lazily created log providers, one with a chorus tag and one whose tag adds a second
 * bracketed lyric segment to it, so every caller shares a single instance of each.
 */
package com.zentezo.hy.live.component.lanmeBex.chorus.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object LiveLanmeBexChorusLogUtil {
    private val chorus by lazy {
        object : BasicAbstractLogProvider() {
            override fun getLogTag(): String =
                "【合唱玩法】"
        }
    }
    private val lyric by lazy {
        object : BasicAbstractLogProvider() {
            override fun getLogTag(): String =
                "【合唱玩法】【歌词】"
        }
    }

    fun getChorusLogProvider(): BasicAbstractLogProvider {
        return chorus
    }

    fun getLyricLogProvider(): BasicAbstractLogProvider {
        return lyric
    }
}
