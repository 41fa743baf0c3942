/*
 * Copies one winning user's entry from a team-war result message into a mutable model, field by
 * field.
 */
package com.zentezo.hy.live.component.roomOperation.teamWar.network.model

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

class LiveRoomOperationTeamWarResultUserInfoBizModel {

    companion object {
        const val TAG = "LiveRoomOperationTeamWarResultUserInfoBizModel"

        /**
         * Each field is copied only when the message reports it as present; otherwise the default
         * declared below is kept. For example, a message with only a name set gives userId 0,
         * portrait null, seat 0 and teamWarMvp false.
         */
        fun from(response: LZModelsPtlbuf.teamWarResultUserInfo): LiveRoomOperationTeamWarResultUserInfoBizModel {
            val bizModel = LiveRoomOperationTeamWarResultUserInfoBizModel()
            with(bizModel) {
                if (response.hasUserId()) {
                    userId = response.userId
                }
                if (response.hasName()) {
                    name = response.name
                }
                if (response.hasPortrait()) {
                    portrait = response.portrait
                }
                if (response.hasSeat()) {
                    seat = response.seat
                }
                if (response.hasTeamWarMvp()) {
                    teamWarMvp = response.teamWarMvp
                }
            }
            return bizModel
        }
    }

    /**
     * 0 is also what results when the message carries no user id.
     */
    var userId = 0L //用户id

    var name: String? = null //名称

    var portrait: String? = null //头像url

    var seat = 0 //麦位

    /**
     * false is also what results when the message omits the MVP flag.
     */
    var teamWarMvp = false //是否是MVP
}
