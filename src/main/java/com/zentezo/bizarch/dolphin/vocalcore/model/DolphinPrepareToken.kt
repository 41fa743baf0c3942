/*
 * Bundles what scoring needs into one value. fromByteArray copies the audio into a direct buffer
 * and maps the lyric, pitch and interval inputs onto the token's own field names.
 */
package com.zentezo.bizarch.dolphin.vocalcore.model

import com.zentezo.bizarch.dolphin.vocalcore.enums.DolphinPitchScoreDifficulty
import java.nio.ByteBuffer

/**
 * 启动机评所需的全部数据：歌曲结构 ID、歌曲音频数据及长度、歌词与音高内容、难度，
 * 以及裁剪起止时间与音高取值间隔。
 */
data class DolphinPrepareToken(
    val structId: String,
    val songData: ByteBuffer,
    val songDataLength: Int,
    val musicPath: String,
    val lyricPath: String,
    val level: DolphinPitchScoreDifficulty,
    val startTimeMs: Int,
    val endTimeMs: Int,
    val scoreConfig: Int
) {
    companion object {
        /**
         * 由歌曲音频字节构造：数据拷入直接缓冲区（引擎要求 position 到 limit 正好为声明的长度），
         * 音高内容放在 musicPath，歌词内容放在 lyricPath，音高取值间隔放在 scoreConfig。
         */
        fun fromByteArray(
            structId: String,
            audioByte: ByteArray,
            lyric: String,
            pitch: String,
            difficulty: DolphinPitchScoreDifficulty,
            pitchValueInterval: Int,
            songCropStartMs: Int,
            songCropEndMs: Int
        ): DolphinPrepareToken {
            // The buffer is sized exactly to audioByte.size, so a 0-byte song gives an empty
            // buffer with length 0.
            val buffer = ByteBuffer.allocateDirect(audioByte.size)
            buffer.put(audioByte)
            // flip sets limit to the bytes written and position back to 0. Without it, position
            // would equal limit, and the remaining byte count would be 0 instead of
            // songDataLength.
            buffer.flip()
            return DolphinPrepareToken(
                structId = structId,
                songData = buffer,
                songDataLength = audioByte.size,
                musicPath = pitch,
                lyricPath = lyric,
                level = difficulty,
                startTimeMs = songCropStartMs,
                endTimeMs = songCropEndMs,
                scoreConfig = pitchValueInterval
            )
        }
    }
}
