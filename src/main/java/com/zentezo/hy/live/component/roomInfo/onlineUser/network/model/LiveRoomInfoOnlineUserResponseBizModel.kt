/*
 * Maps one page of the room user list reply into the result passed to the caller. It converts each
 * member entry and the noble info and uses defaults in place of missing fields.
 */
package com.zentezo.hy.live.component.roomInfo.onlineUser.network.model

import fm.lizhi.hy.live.protocol.service.ResponseRoomUserList

class LiveRoomInfoOnlineUserResponseBizModel {
    var isLastPage: Boolean = false // 当前页是不是最后一页
    var performanceId: String = "" // 拉取标识
    var roomUserListInfo: MutableList<LiveRoomInfoOnlineUserMemberInfoBizModel> = mutableListOf() // 用户信息

    var userNoble: LiveRoomInfoOnlineUserNobleInfoBizModel? = null //用户贵族信息

    companion object {
        public fun from(responseRoomUserList: ResponseRoomUserList?): LiveRoomInfoOnlineUserResponseBizModel {
            val model = LiveRoomInfoOnlineUserResponseBizModel()
            // A null reply yields an empty page with isLastPage false, which a caller would read
            // as more pages remaining.
            responseRoomUserList?.apply {
                model.isLastPage = isLastPage ?: false
                model.performanceId = performanceId ?: ""
                val roomUserList = mutableListOf<LiveRoomInfoOnlineUserMemberInfoBizModel>()
                roomUserListInfo?.forEach {
                    roomUserList.add(LiveRoomInfoOnlineUserMemberInfoBizModel.from(it))
                }
                model.roomUserListInfo = roomUserList
                // Always set to a model, with default values when userNoble is absent.
                model.userNoble =
                    LiveRoomInfoOnlineUserNobleInfoBizModel.from(userNoble ?: null)
            }
            return model
        }
    }
}
