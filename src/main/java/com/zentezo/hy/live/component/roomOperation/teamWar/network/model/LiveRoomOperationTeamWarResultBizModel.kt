/*
 * Turns a nullable team-war result response into a plain model that holds the winning team type
 * and the list of winning users. Each winner entry is built by the per-user model's from method.
 */
package com.zentezo.hy.live.component.roomOperation.teamWar.network.model

import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf

class LiveRoomOperationTeamWarResultBizModel {

    companion object {

        const val TAG = "LiveRoomOperationTeamWarResultBizModel"
        /**
         * A null response returns a model with its defaults: resultType -1 and winUserList null.
         */
        fun from(response: LZLiveBusinessPtlbuf.ResponseLiveFunModeTeamWarResult?): LiveRoomOperationTeamWarResultBizModel {
            val bizModel: LiveRoomOperationTeamWarResultBizModel =
                LiveRoomOperationTeamWarResultBizModel()
            response?.let {
                if (it.hasWinTeamType()) {
                    bizModel.resultType = it.winTeamType
                }
                // When the count is 0, winUserList stays null rather than becoming an empty list,
                // so readers must check for null.
                if (it.winUsersCount > 0) {
                    bizModel.winUserList = it.winUsersList?.map { teamWarResultUserInfo ->
                        LiveRoomOperationTeamWarResultUserInfoBizModel.from(teamWarResultUserInfo)
                    }
                }
            }
            return bizModel
        }
    }

    /**
     * Stays -1 when the response is null or has no winTeamType.
     */
    var resultType: Int = -1 //结果类型

    var winUserList: List<LiveRoomOperationTeamWarResultUserInfoBizModel>? = null
}
