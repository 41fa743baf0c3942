package com.hy.component.telroto.decision

import kotlinx.coroutines.flow.Flow

/**
 * 该抽象表达的是“是否有歌词 + 是否落在歌词时间窗内”的事实，不直接产出最终控制决策。
 */
interface HYTelroToLyricActivityDetector {
    /**
     * lyricLines 表示当前歌词快照；position 表示当前播放进度。
     * 输出 `hasLyrics / inWindow` 两项结果。
     */
    fun detect(
        lyricLines: Flow<List<HYTelroToLyricLine>?>,
        position: Flow<Long?>,
    ): Flow<LyricActivityResult>
}
