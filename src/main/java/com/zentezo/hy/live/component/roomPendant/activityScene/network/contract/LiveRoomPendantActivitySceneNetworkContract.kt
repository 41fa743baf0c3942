/*
 * Declares how the activity scene info for a live room is fetched by live id, with the mapped
 * business model handed to an optional callback.
 */
package com.zentezo.hy.live.component.roomPendant.activityScene.network.contract

import com.zentezo.hy.live.component.roomPendant.activityScene.network.model.LiveRoomPendantActivitySceneInfoBizModel

interface LiveRoomPendantActivitySceneNetworkContract {

    companion object{

        const val TAG = "LiveRoomPendantActivitySceneNetworkContract"
    }

    /**
     * 获取活动场景信息
     */
    fun getActivitySceneInfo(liveId: Long, callback: ((LiveRoomPendantActivitySceneInfoBizModel) -> Unit)?)
}
