/*
 * Holds one integer live-status code for a feed card. Three from() overloads take different status
 * sources (a home-room business model, a LiveCardStatus and a protocol LiveStatus). Each overload
 * builds a new instance and copies the source's status into it. A null source collapses to 0, and
 * the codes are stored as a plain Int, so values outside 0–12 are kept unchanged.
 */
package com.zentezo.heiye.home.room.feed.liveCard.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.room.main.network.model.HomeRoomFeedLiveStatusBizModel
import com.zentezo.hy.basic.temp.live.bean.LiveCardStatus

import fm.lizhi.hy.live.protocol.LiveStatus

class HomeRoomFeedLiveStatus {
    companion object {
        /**
         * 0 is also the fallback every from() overload uses when its input is null.
         */
        const val STATUS_UNKNOWN = 0 // 未知状态，无状态展示
        const val STATUS_DATING = 1//交友平台
        const val STATUS_TEAM_WAR_PK = 2//平台pk
        const val STATUS_SINGING = 3//陪唱中
        const val STATUS_CROSS_ROOM_PK = 4//跨房连线
        const val STATUS_VOTE_PK = 5//房间pk
        const val STATUS_LAND_MINE = 6//踩地雷
        const val STATUS_GRAB_CROWN = 7//抢皇冠
        const val STATUS_PK_CONTEST = 8//pk赛
        const val STATUS_HEART_BEAT_MOMENT = 9//心动时刻
        const val STATUS_SMALL_GAME = 10//小游戏
        const val STATUS_CHORUS = 11 // 合唱
        const val STATUS_ROUND_SINGING = 12 // 轮唱

        fun from(liveStatus: HomeRoomFeedLiveStatusBizModel?): HomeRoomFeedLiveStatus {
            MethodTracer.i(31509)
            val homeRoomFeedLiveStatus = HomeRoomFeedLiveStatus().apply {
                // For example, a null model gives status 0 (STATUS_UNKNOWN), while a model whose
                // status is 8 gives STATUS_PK_CONTEST.
                status = liveStatus?.status ?: 0
            }
            MethodTracer.o(31509)
            return homeRoomFeedLiveStatus
        }

        fun from(liveStatus: LiveCardStatus?): HomeRoomFeedLiveStatus {
            MethodTracer.i(31510)
            val homeRoomFeedLiveStatus = HomeRoomFeedLiveStatus().apply {
                status = liveStatus?.status ?: 0
            }
            MethodTracer.o(31510)
            return homeRoomFeedLiveStatus
        }

        fun from(liveStatus: LiveStatus?): HomeRoomFeedLiveStatus? {
            MethodTracer.i(31511)
            val homeRoomFeedLiveStatus = HomeRoomFeedLiveStatus().apply {
                status = liveStatus?.status ?: 0
            }
            MethodTracer.o(31511)
            return homeRoomFeedLiveStatus
        }
    }

    /**
     * Defaults to 0, so an instance built directly without from() reads as unknown.
     */
    var status: Int = 0
}
