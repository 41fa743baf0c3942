/*
 * Declares the two turntable network calls a live room needs, fetching the type list and starting
 * a turntable, each answering asynchronously through an optional callback with a business model.
 */
package com.zentezo.hy.live.component.roomOperation.turntable.network.contract

import com.zentezo.hy.live.component.roomOperation.turntable.network.model.LiveRoomOperationTurntableInfoBizModel
import com.zentezo.hy.live.component.roomOperation.turntable.network.model.LiveRoomOperationTurntableTypeInfoListBizModel

interface LiveRoomOperationTurntableNetworkContract {
    fun fetchTurntableList(
        liveId: Long,
        callback: ((LiveRoomOperationTurntableTypeInfoListBizModel) -> Unit)?
    )
    fun startTurntable(
        liveId: Long,
        turntableId: Long,
        callback: ((LiveRoomOperationTurntableInfoBizModel) -> Unit)?
    )
}
