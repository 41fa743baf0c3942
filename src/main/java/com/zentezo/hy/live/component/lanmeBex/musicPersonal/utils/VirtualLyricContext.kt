/*
 * Holds optional lyric lines and an optional position, both nullable, with a labelled toString.
 */
package com.zentezo.hy.live.component.lanmeBex.musicPersonal.utils

data class VirtualLyricContext(
    val lyricLines: List<VirtualLyricLine>?,
    val position: Long?
) {
    override fun toString(): String {
        return "LiveLanmeBexMusicPersonalVirtualLyricContext(lyricLines=$lyricLines, position=$position)"
    }
}
