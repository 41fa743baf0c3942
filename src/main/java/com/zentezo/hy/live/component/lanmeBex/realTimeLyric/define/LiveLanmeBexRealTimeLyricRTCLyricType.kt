package com.zentezo.hy.live.component.lanmeBex.realTimeLyric.define

/**
 * 实时歌词 RTC 推流中的歌词类型：空歌词、全量歌词、单行歌词（带当前行进度）。
 */
enum class LiveLanmeBexRealTimeLyricRTCLyricType(val type: Int, val typeName: String) {
    EMPTY(0, "空歌词"),
    FULL(1, "全量歌词"),
    LINE(2, "单行歌词");

    companion object {
        /**
         * An unknown type is named by its number, so it still shows in the log.
         */
        fun getTypeName(type: Int): String =
            values().firstOrNull { it.type == type }?.typeName ?: "未知歌词类型($type)"
    }
}
