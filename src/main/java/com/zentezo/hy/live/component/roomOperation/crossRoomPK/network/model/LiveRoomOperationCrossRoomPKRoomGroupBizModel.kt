/*
 * Builds a room list model from either the family room response or the search response. Both
 * overloads map each protocol room through LiveRoomOperationCrossRoomPKRoomBizModel.from, so rooms
 * from either source share one shape.
 */
package com.zentezo.hy.live.component.roomOperation.crossRoomPK.network.model

import fm.lizhi.hy.live.protocol.service.ResponseGetPkFamilyRoom
import fm.lizhi.hy.live.protocol.service.ResponseSearchPkRoom

/**
 * 开播家族中的房间组信息
 */
class LiveRoomOperationCrossRoomPKRoomGroupBizModel {

    companion object {
        const val TAG = "LiveRoomOperationCrossRoomPKRoomGroupBizModel"

        fun from(response: ResponseGetPkFamilyRoom?): LiveRoomOperationCrossRoomPKRoomGroupBizModel {
            return LiveRoomOperationCrossRoomPKRoomGroupBizModel().apply {
                response?.let {
                    it.familyRoomList?.let { rooms ->
                        roomList = rooms.map { room -> LiveRoomOperationCrossRoomPKRoomBizModel.from(room) }
                    }
                }
            }
        }

        fun from(response: ResponseSearchPkRoom?): LiveRoomOperationCrossRoomPKRoomGroupBizModel {
            return LiveRoomOperationCrossRoomPKRoomGroupBizModel().apply {
                response?.let {
                    // This search overload leaves each room's isFromSearch false, so callers must
                    // set it themselves.
                    it.searchPKRoomList?.let { rooms ->
                        roomList = rooms.map { room -> LiveRoomOperationCrossRoomPKRoomBizModel.from(room) }
                    }
                }
            }
        }
    }

    /**
     * Null when the response or its room list is null. An empty server list stays empty, so null
     * and empty can be told apart.
     */
    var roomList: List<LiveRoomOperationCrossRoomPKRoomBizModel>? = null
}
