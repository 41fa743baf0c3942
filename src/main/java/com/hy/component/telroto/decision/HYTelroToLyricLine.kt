/*
 * Exposes a lyric line's start time and duration.
 */
package com.hy.component.telroto.decision

/**
 * 组件内最小歌词行接口。
 */
interface HYTelroToLyricLine {
    val beginTime: Long
    val duration: Long
}
