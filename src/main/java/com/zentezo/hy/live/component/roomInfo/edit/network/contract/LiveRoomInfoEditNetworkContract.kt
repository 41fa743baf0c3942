/*
 * Declares the network calls the live room info editor uses. Each returns nothing and hands its
 * result to a callback: the cover audit status, the user's live info for a given state, and
 * whether saving the edited info succeeded.
 */
package com.zentezo.hy.live.component.roomInfo.edit.network.contract

import com.zentezo.hy.live.component.roomInfo.edit.network.model.LiveRoomInfoEditCoverAuditStatusBizModel
import com.zentezo.hy.live.component.roomInfo.edit.network.model.LiveRoomInfoEditMyLiveInfoBizModel
import com.zentezo.hy.live.component.roomInfo.edit.network.model.LiveRoomInfoEditSaveInfoBizModel

interface LiveRoomInfoEditNetworkContract {

    // fetch cover audit status
    fun fetchLiveCoverAuditStatus(callback: (LiveRoomInfoEditCoverAuditStatusBizModel) -> Unit)

    // fetch my live info
    fun fetchMyLiveInfo(
        state: Int,
        callback: (LiveRoomInfoEditMyLiveInfoBizModel) -> Unit,
    )

    // save current live info
    fun saveCurrentLiveInfo(info: LiveRoomInfoEditSaveInfoBizModel, callback: (Boolean) -> Unit)
}
