/*
 * Keeps parsed lyric beans keyed by song ID in an LRU cache that holds at most two entries. Blank
 * IDs and lyrics with one line or fewer are never stored.
 */
package com.zentezo.hy.live.component.lanmeBex.realTimeLyric.useCase

import android.util.LruCache
import com.zentezo.hy.ktv.lyric.bean.HYKTVLyricBean
import com.zentezo.hy.live.component.lanmeBex.realTimeLyric.util.LiveLanmeBexRealTimeLyricLogUtil

/*
 * 实时歌词 歌词数据缓存
 */
class LiveLanmeBexRealTimeLyricLyricCacheUseCase {

    // 歌词数据缓存，最多缓存两首歌词数据
    private val lyricCache = LruCache<String, HYKTVLyricBean>(DEFAULT_CAPACITY)

    // 清空缓存
    fun evictAll() {
        LiveLanmeBexRealTimeLyricLogUtil.getLogProvider().info(
            "LiveLanmeBexRealTimeLyricLyricCacheUseCase",
            "evictAll",
            "清空缓存"
        )
        lyricCache.evictAll()
    }

    // 获取歌词数据
    fun getLyric(songID: String): HYKTVLyricBean? {
        // Returns null on a miss. A hit also marks the entry as most recently used, so it is
        // evicted last.
        return lyricCache.get(songID)
    }

    // 写入歌词数据
    fun putLyric(songID: String, lyricBean: HYKTVLyricBean) {
        if (songID.isBlank()) return
        // 对于歌词行数少于等于 1 的，不做缓存
        val lines = lyricBean.lines?.size ?: 0
        if (lines <= 1) {
            LiveLanmeBexRealTimeLyricLogUtil.getLogProvider().warn(
                "LiveLanmeBexRealTimeLyricLyricCacheUseCase",
                "put",
                "songID:${songID} lines:$lines <= 1，不写入缓存"
            )
            return
        }

        // Each entry counts as size 1, so putting a third song evicts the least recently used one.
        // Putting an existing ID replaces its bean.
        lyricCache.put(songID, lyricBean)

        LiveLanmeBexRealTimeLyricLogUtil.getLogProvider().info(
            "LiveLanmeBexRealTimeLyricLyricCacheUseCase",
            "put",
            "写入缓存 songID:${songID} lines:$lines currentSize:${lyricCache.size()}/$DEFAULT_CAPACITY"
        )
    }

    companion object {
        /**
         * 8 / 4 is integer division and gives a capacity of 2 entries.
         */
        const val DEFAULT_CAPACITY = 8 / 4 // 默认缓存大小为 2
    }
}
