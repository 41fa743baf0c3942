/*
 * Converts one room's end-of-PK protocol data into a mutable model holding the room, host, MVP,
 * top users, score and win state. from() is the only builder here and never returns null.
 */
package com.zentezo.hy.live.component.roomOperation.crossRoomPK.network.model

import com.zentezo.hy.basic.bean.BasicUserInfo
import fm.lizhi.hy.live.protocol.LivePKLiveData

/**
 * 跨房PK进行中End数据
 */
class LiveRoomOperationCrossRoomPKItemDataPlayingBizModel {

    companion object {
        const val TAG = "LiveRoomOperationCrossRoomPKItemDataPlayingBizModel"

        fun from(data: LivePKLiveData?): LiveRoomOperationCrossRoomPKItemDataPlayingBizModel {
            return LiveRoomOperationCrossRoomPKItemDataPlayingBizModel().apply {
                // When data is null every field keeps its default, which is null for all but
                // pkResultState (0). When data is present, absent ids, score and win status become
                // 0 and absent strings become empty.
                data?.let {
                    liveId = it.liveId ?: 0
                    liveName = it.liveName ?: ""
                    liveCover = it.liveCover ?: ""
                    mvpUserInfo = BasicUserInfo.from(it.mvp)
                    pkScore = it.pkScore ?: 0
                    hostId = it.njId ?: 0
                    pkResultState = it.winStatus ?: 0
                    // Stays null rather than empty when topUser is absent, so callers must
                    // null-check the ranking list.
                    rankUserInfoList = it.topUser?.map { user -> BasicUserInfo.from(user) }
                }
            }
        }
    }

    var liveId: Long? = null
    var liveName: String? = null
    var liveCover: String? = null
    var hostId: Long? = null
    var mvpUserInfo: BasicUserInfo? = null
    var rankUserInfoList: List<BasicUserInfo>? = null
    var pkResultState: Int = 0

    var pkScore: Long? = null
}
