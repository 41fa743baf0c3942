/*
 * Builds a plain chorus bean from a protobuf ChorusInfo message, holding the chorus type and a KTV
 * singing-info bean. from copies only the fields whose has-flags are set, so an absent field keeps
 * its default (-1 type, null ktvInfo). The public converter reads the song record and play status,
 * filling in an empty string, zero or an enum default wherever a part is missing. It then maps
 * each singer entry through the private singer converter to build the singing user list.
 */
package com.zentezo.hy.live.component.lanmeBex.chorus.bean

import com.zentezo.hy.ktv.component.bean.HYKTVSingingInfoBean
import com.zentezo.hy.ktv.component.bean.HYKTVSingingStatus
import com.zentezo.hy.ktv.component.bean.HYKTVSingingUserInfoBean
import com.zentezo.hy.ktv.component.enums.HYKTVSingerUserRole
import com.zentezo.hy.ktv.component.enums.HYKTVSongPlayMode
import com.zentezo.hy.ktv.lyric.enums.HYKTVLyricType
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

class LiveLanmeBexChorusInfoBean {

    companion object{

        const val TAG = "LiveLanmeBexChorusInfoBean"

        fun from(chorus:LZModelsPtlbuf.ChorusInfo):LiveLanmeBexChorusInfoBean{
            val bean=LiveLanmeBexChorusInfoBean()
            // Unset optional fields keep the defaults declared below, so a message with no type
            // yields chorusType -1.
            if (chorus.hasChorusType()){
                bean.chorusType=chorus.chorusType
            }
            if (chorus.hasKtvInfo()){
                bean.ktvInfo=converter(chorus.ktvInfo)
            }
            return bean
        }

        /**
         * A null message yields a default-constructed bean rather than null, so this method always
         * returns a value.
         */
        fun converter(ktvInfo: LZModelsPtlbuf.KTVInfo?):HYKTVSingingInfoBean{
            if (ktvInfo == null) {
                return HYKTVSingingInfoBean()
            }
            val songRecord = ktvInfo.singRecord
            val songId=songRecord?.songID ?:""
            val songName=songRecord?.songName ?: ""
            val songVision=songRecord?.versionCode?: ""
            val singType=songRecord?.singerListList?: listOf()
            val ktvType=songRecord?.appPlatformID ?: 0L
            val playStatus=ktvInfo.playStatus
            // A missing or unrecognised play status code falls back to NO_PLAY, just as an unknown
            // lyric type falls back to TXT below.
            val playStatusType=HYKTVSingingStatus.from(playStatus?.playStatus) ?: HYKTVSingingStatus.NO_PLAY
            val songMode=HYKTVSongPlayMode.ACCOMPANY//默认为伴唱模式
            val lyricUrl=songRecord?.lyricUrl ?: ""
            val lyricType=HYKTVLyricType.from(songRecord?.lyricType) ?: HYKTVLyricType.TXT
            val singerLiveId=playStatus?.liveID ?: 0L
            val transactionId=songRecord?.transactionID ?: 0L
            // mapNotNull drops singers whose conversion returned null; a singer with an
            // unrecognised role becomes LEAD_SINGER and an unrecognised status becomes NO_PLAY.
            val ktvInfoList=ktvInfo.singListList.mapNotNull { converter(it) }
            // The first ten arguments are positional, so their order must match the
            // HYKTVSingingInfoBean constructor parameters.
            return HYKTVSingingInfoBean(
                songId,
                songName,
                songVision,
                singType,
                ktvType,
                playStatusType,
                songMode,
                lyricUrl,
                lyricType,
                singerLiveId,
                transactionId = transactionId,
                singingUserList = ktvInfoList
            )
        }

        private fun converter(ktvSinger: LZModelsPtlbuf.KTVSinger?):HYKTVSingingUserInfoBean?{
            if (ktvSinger == null) {
                return null
            }
            return HYKTVSingingUserInfoBean(ktvSinger.userID,
                HYKTVSingerUserRole.from(ktvSinger.playRole) ?: HYKTVSingerUserRole.LEAD_SINGER,
                HYKTVSingingStatus.from(ktvSinger.playStatus) ?: HYKTVSingingStatus.NO_PLAY)
        }
    }

    /** 合唱类别：0-单人演唱（独唱），1-多人合唱 */
    var chorusType = -1

    /** KTV歌曲信息 */
    var ktvInfo:HYKTVSingingInfoBean?=null
}
