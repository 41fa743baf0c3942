/*
 * Declares the request for a live room's interaction list by fun type; results arrive through the
 * callback, which takes only a list.
 */
package com.zentezo.hy.live.component.roomOperation.main.network.contract

import com.zentezo.hy.live.component.roomOperation.main.network.model.LiveRoomOperationMainFunBizModel

interface LiveRoomOperationMainFunPlayNetworkContract {

    /**
     * 请求互动列表
     */
    fun getFunPlayList(
        liveId: Long,
        funType: Int,
        callBack: (List<LiveRoomOperationMainFunBizModel>) -> Unit
    )
}
