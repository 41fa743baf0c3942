/*
 * Converts a nullable ConchLyricDataModel into an HYKTVLyricBean tree. Each source line becomes an
 * HYKTVLyricLineBean, and each of its words becomes an HYKTVLyricWordBean. Durations are computed
 * as end minus begin time.
 */
package com.zentezo.hy.ktv.lyric.bean

import com.zentezo.bizarch.conch.model.ConchLyricDataModel
import com.zentezo.hy.ktv.lyric.enums.HYKTVLyricWordLanguageType

data class HYKTVLyricBean(
    val songID: String? = null,
    val uniqueId: String? = null,
    var lines: MutableList<HYKTVLyricLineBean>? = null,
    var songName: String? = null,
    var singer: String? = null,
    var type: Int = 0,
    var preludeEndPosition: Int = 0,
    var duration: Int = 0
) {
    companion object {
        /**
         * Returns null only when data is null. songId becomes songID, while uniqueId,
         * preludeEndPosition and duration keep their defaults.
         */
        fun from(data: ConchLyricDataModel?, songId: String): HYKTVLyricBean? {
            return data?.let {
                //遍历歌词行
                val lines =
                    it.lines.map { originLine ->
                        val beginTime = originLine.beginTime ?: 0
                        // A missing begin or end time is treated as 0. For example, begin 1000 and
                        // end 4000 give a line duration of 3000.
                        val endTime = originLine.endTime ?: 0
                        val duration = endTime - beginTime
                        val content = originLine.lyricText
                        // Words get pitch 0, UNKNOWN language and no pronunciation here. A null
                        // source word list stays null.
                        HYKTVLyricLineBean(
                            beginTime = beginTime,
                            duration = duration,
                            content = content,
                            words = originLine.words?.map { origin ->
                                HYKTVLyricWordBean(
                                    beginTime = origin.beginTime,
                                    duration = origin.endTime - origin.beginTime,
                                    word = origin.word,
                                    pitch = 0,
                                    lang = HYKTVLyricWordLanguageType.UNKNOWN,
                                    pronounce = null
                                )
                            },
                        )
                    }.toMutableList()
                // type stores the source type's numeric value rather than the type itself.
                HYKTVLyricBean(songID = songId, lines = lines, songName = it.title, singer = it.artist, type = it.type.value)
            }
        }
    }
}
