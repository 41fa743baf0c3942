/*
 * Declares the network calls the heartbeat-match main screen relies on: loading a recommended
 * anchor list for a gender code, matching with a target user by id and avatar, and sending a typed
 * card operation.
 */
package com.zentezo.heiye.accompany.heartbeatMatch.main.network.contract

import com.zentezo.heiye.accompany.heartbeatMatch.main.network.model.AccompanyHeartbeatMatchMainMatchResultBizModel
import com.zentezo.heiye.accompany.heartbeatMatch.main.network.model.AccompanyHeartbeatMatchMainRecommendListBizModel

interface AccompanyHeartbeatMatchMainNetworkContract {
    fun getAnchorList(gender: Int, callback: ((data: AccompanyHeartbeatMatchMainRecommendListBizModel) -> Unit)? = {})

    fun matchAnchor(
        targetUserId: Long,
        targetAvatar: String,
        callback: ((data: AccompanyHeartbeatMatchMainMatchResultBizModel?) -> Unit)? = {}
    )

    fun operateCard(type: Int, targetUserId: Long)
}
