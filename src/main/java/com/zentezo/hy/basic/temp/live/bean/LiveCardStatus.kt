/*
 * Wraps the integer activity state that a live card shows, read from either of two status types,
 * and names its known values as constants.
 */
package com.zentezo.hy.basic.temp.live.bean

import com.zentezo.zalnera.ZalneRaBusiness.structLiveStatus
import fm.lizhi.hy.live.protocol.LiveStatus

class LiveCardStatus {
    companion object {
        const val STATUS_UNKNOWN = 0
        const val STATUS_DATING = 1  //约会
        const val STATUS_TEAM_WAR_PK = 2
        const val STATUS_SINGING = 3
        const val STATUS_CROSS_ROOM_PK = 4  //连麦PK
        const val STATUS_VOTE_PK = 5  //投票PK
        const val STATUS_LAND_MINE = 6  //扫雷
        const val STATUS_GRAB_CROWN = 7  //抢皇冠
        const val STATUS_PK_CONTEST = 8
        const val STATUS_HEART_BEAT_MOMENT = 9 //心动时刻

        /**
         * Both factories copy the raw status without checking it against the constants, so values
         * outside 0 to 9 pass through; a null input gives 0, STATUS_UNKNOWN.
         */
        fun from(liveStatus: structLiveStatus?): LiveCardStatus {
            val cardStatus = LiveCardStatus()
            cardStatus.status = liveStatus?.status ?: 0
            return cardStatus
        }

        fun from(liveStatus: LiveStatus?): LiveCardStatus {
            val cardStatus = LiveCardStatus()
            cardStatus.status = liveStatus?.status ?: 0
            return cardStatus
        }
    }

    var status: Int = STATUS_UNKNOWN
}
