/*
 * Maps the server's protocol bean into the SDK's own play info, turning missing strings into empty
 * ones and leaving absent parts null.
 */
package com.zentezo.bizarch.conch.model

import com.zentezo.bizarch.conch.constants.ConchAudioEncryptionMode
import com.zentezo.bizarch.conch.constants.ConchLyricType
import com.zentezo.bizarch.conch.constants.ConchPitchType
import fm.lizhi.ocean.conch.protocol.bean.SongPlayInfo

/**
 * 歌曲播放信息：校验码（变化时本地缓存作废）、歌曲名与伴奏、歌词、音高线下载信息。
 */
data class ConchSongPlayInfo(
    val validationCode: String = "",
    val songName: String = "",
    val lyricPlayInfo: ConchLyricPlayInfo? = null,
    val pitchPlayInfo: ConchPitchPlayInfo? = null,
    val accompPlayInfo: ConchAccompPlayInfo? = null
) {
    companion object {
        /**
         * From the server's play record for the request; a part without its URL is left out.
         * Unknown type codes give UNKNOWN, an unknown encryption code NORMAL.
         */
        fun from(info: SongPlayInfo, param: ConchSongResourceParam): ConchSongPlayInfo {
            // A part is built only when its URL is non-blank, so a blank URL gives a null part
            // rather than an empty download. Lyric type and encryption mode match on the enum's
            // value code, but the pitch type matches on the constant's name ignoring case, so a
            // pitchType string in any letter case picks the constant of that name. Missing sid and
            // ticket become empty strings.
            return ConchSongPlayInfo(
                validationCode = info.validationCode ?: "",
                songName = info.songName ?: "",
                lyricPlayInfo = info.lyricURL?.takeIf { it.isNotBlank() }?.let { url ->
                    ConchLyricPlayInfo(ConchLyricType.values().firstOrNull { it.value == info.lyricType } ?: ConchLyricType.UNKNOWN, url)
                },
                pitchPlayInfo = info.pitchURL?.takeIf { it.isNotBlank() }?.let { url ->
                    ConchPitchPlayInfo(ConchPitchType.values().firstOrNull { it.name.equals(info.pitchType, true) } ?: ConchPitchType.UNKNOWN, url)
                },
                accompPlayInfo = info.playURL?.takeIf { it.isNotBlank() }?.let { url ->
                    ConchAccompPlayInfo(
                        url,
                        info.sid ?: "",
                        info.ticket ?: "",
                        ConchAudioEncryptionMode.values().firstOrNull { it.value == info.encryptionMode } ?: ConchAudioEncryptionMode.NORMAL
                    )
                }
            )
        }
    }
}
