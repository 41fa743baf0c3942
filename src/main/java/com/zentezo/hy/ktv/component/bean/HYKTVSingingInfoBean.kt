/*
 * Holds the state of one song being sung as an immutable value: the song's identity, its singers,
 * play status and mode, lyric source, room and transaction ids, and the users singing it.
 * Equality, hashing and text form are written by hand over all fourteen constructor properties in
 * declaration order. Since every property is a val, changes go through copy.
 */
package com.zentezo.hy.ktv.component.bean

import com.zentezo.hy.ktv.component.enums.HYKTVSongPlayMode
import com.zentezo.hy.ktv.lyric.enums.HYKTVLyricType

/**
 * Every parameter has a default. A no-argument instance has empty strings and lists, zero ids,
 * NO_PLAY, ACCOMPANY, TXT and a null lyricUrl, and two such instances are equal.
 */
data class HYKTVSingingInfoBean constructor(
    val songId: String = "",//歌曲id
    val songName: String = "",// 歌曲名
    val validationCode: String = "",// 歌曲验证码
    val singer: List<String> = emptyList(),//演唱者列表
    val thirdPlatformId: Long = 0,// 第三方平台id
    val playStatus: HYKTVSingingStatus = HYKTVSingingStatus.NO_PLAY,// 播放状态
    val playMode: HYKTVSongPlayMode = HYKTVSongPlayMode.ACCOMPANY,// 播放模式
    val lyricUrl: String? = null, //歌词URL
    val lyricType: HYKTVLyricType = HYKTVLyricType.TXT,// 歌词文件类型，比如txt
    val liveId: Long = 0,//  房间id
    val njId: Long = 0,
    val transactionId: Long = 0L,
    val recordId: Long = 0L,
    val singingUserList: List<HYKTVSingingUserInfoBean> = emptyList()// 点唱的用户
) {
    /**
     * Returns false at the first field that differs. Lists compare by content, so singingUserList
     * equality rests on HYKTVSingingUserInfoBean.equals. A new property must be added here, in
     * hashCode and in toString together.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HYKTVSingingInfoBean) return false

        if (songId != other.songId) return false
        if (songName != other.songName) return false
        if (validationCode != other.validationCode) return false
        if (singer != other.singer) return false
        if (thirdPlatformId != other.thirdPlatformId) return false
        if (playStatus != other.playStatus) return false
        if (playMode != other.playMode) return false
        if (lyricUrl != other.lyricUrl) return false
        if (lyricType != other.lyricType) return false
        if (liveId != other.liveId) return false
        if (njId != other.njId) return false
        if (transactionId != other.transactionId) return false
        if (recordId != other.recordId) return false
        if (singingUserList != other.singingUserList) return false

        return true
    }

    /**
     * Folds each field in as 31 * result + hash, with Int overflow wrapping silently. A null
     * lyricUrl adds 0, and a zero Long hashes to 0.
     */
    override fun hashCode(): Int {
        var result = songId.hashCode()
        result = 31 * result + songName.hashCode()
        result = 31 * result + validationCode.hashCode()
        result = 31 * result + singer.hashCode()
        result = 31 * result + thirdPlatformId.hashCode()
        result = 31 * result + playStatus.hashCode()
        result = 31 * result + playMode.hashCode()
        result = 31 * result + (lyricUrl?.hashCode() ?: 0)
        result = 31 * result + lyricType.hashCode()
        result = 31 * result + liveId.hashCode()
        result = 31 * result + njId.hashCode()
        result = 31 * result + transactionId.hashCode()
        result = 31 * result + recordId.hashCode()
        result = 31 * result + singingUserList.hashCode()
        return result
    }

    /**
     * Each singing user in the list prints through HYKTVSingingUserInfoBean.toString.
     */
    override fun toString(): String {
        return "HYKTVSingingInfoBean(songId=$songId, songName=$songName, validationCode=$validationCode, singer=$singer, thirdPlatformId=$thirdPlatformId, playStatus=$playStatus, playMode=$playMode, lyricUrl=$lyricUrl, lyricType=$lyricType, liveId=$liveId, njId=$njId, transactionId=$transactionId, recordId=$recordId, singingUserList=$singingUserList)"
    }


}
