/*
 * Forwards turntable list and start requests to a network service and hands the caller's callback
 * to it unchanged, so results come back however that service delivers them. No result is stored or
 * transformed here.
 */
package com.zentezo.hy.live.component.roomOperation.turntable.mvvm.repository

import com.zentezo.hy.live.component.roomOperation.turntable.network.LiveRoomOperationTurntableNetworkService
import com.zentezo.hy.live.component.roomOperation.turntable.network.contract.LiveRoomOperationTurntableNetworkContract
import com.zentezo.hy.live.component.roomOperation.turntable.network.model.LiveRoomOperationTurntableInfoBizModel
import com.zentezo.hy.live.component.roomOperation.turntable.network.model.LiveRoomOperationTurntableTypeInfoListBizModel
import base.BaseViewModel2

class LiveRoomOperationTurntableRepository : BaseViewModel2() {

    /**
     * Built on first use and reused for every later request; the field is public and typed as the
     * contract interface, so callers depend on the interface rather than the service class.
     */
    val mNetworkContract: LiveRoomOperationTurntableNetworkContract by lazy {
        LiveRoomOperationTurntableNetworkService()
    }

    fun fetchTurntableList2(
        liveId: Long,
        callback: (LiveRoomOperationTurntableTypeInfoListBizModel) -> Unit
    ) {
        mNetworkContract.fetchTurntableList(liveId, callback)
    }

    fun startTurntable2(
        liveId: Long,
        turntableId: Long,
        callback: (LiveRoomOperationTurntableInfoBizModel) -> Unit
    ) {
        mNetworkContract.startTurntable(liveId, turntableId, callback)
    }


}
