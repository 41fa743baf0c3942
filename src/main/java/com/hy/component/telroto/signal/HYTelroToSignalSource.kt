/*
 * Exposes three nullable observable state flows: lyric lines, a position and a sound level.
 */
package com.hy.component.telroto.signal

import com.hy.component.telroto.decision.HYTelroToLyricLine
import kotlinx.coroutines.flow.StateFlow

/**
 * 房间角色状态原始信号源。
 */
interface HYTelroToSignalSource {

    val lyricLines: StateFlow<List<HYTelroToLyricLine>?>

    val position: StateFlow<Long?>

    val soundLevel: StateFlow<Int?>
}
