/*
 * Declares the contract for fetching a live room's activity scene info by live id, passing the
 * parsed biz model to an optional callback.
 */
package com.zentezo.hy.live.component.roomInfo.activityScene.network.contract

import com.zentezo.hy.live.component.roomInfo.activityScene.network.model.LiveRoomInfoActivitySceneInfoBizModel

interface LiveRoomInfoActivitySceneNetworkContract {
    companion object {
        const val TAG = "LiveRoomInfoActivitySceneNetworkContract"
    }

    // 获取活动房间信息
    fun getActivitySceneInfo(
        liveId: Long,
        callback: ((bean: LiveRoomInfoActivitySceneInfoBizModel) -> Unit)?
    )

}
