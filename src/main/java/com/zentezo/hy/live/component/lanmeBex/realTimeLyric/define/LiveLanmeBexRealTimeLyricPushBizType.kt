package com.zentezo.hy.live.component.lanmeBex.realTimeLyric.define

/**
 * 实时歌词推送的业务类型：歌词展示状态变化（lyricShowStatus）、歌词内容更新（songID）。
 * The numbers follow the push message's fields; 0, the unset bizType, matches neither.
 */
enum class LiveLanmeBexRealTimeLyricPushBizType(val type: Int) {
    LYRIC_SHOW_STATUS(1),
    LYRIC_CONTENT_CHANGE(2)
}
