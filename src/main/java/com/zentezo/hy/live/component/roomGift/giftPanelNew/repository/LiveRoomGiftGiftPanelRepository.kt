package com.zentezo.hy.live.component.roomGift.giftPanelNew.repository

import com.zentezo.hy.live.component.roomGift.giftPanelNew.network.LiveRoomGiftGiftPanelNetworkService
import com.zentezo.hy.live.component.roomGift.giftPanelNew.network.contract.LiveRoomGiftGiftPanelNetworkContract
import com.zentezo.hy.live.component.roomGift.giftPanelNew.network.model.LiveRoomGiftGiftPanelGiftWindowInfoBizModel

/**
 * Gift panel data for the use cases. Holds no cache, so every call goes to the network service.
 */
class LiveRoomGiftGiftPanelRepository {

    companion object {}

    private val networkService: LiveRoomGiftGiftPanelNetworkContract by lazy { LiveRoomGiftGiftPanelNetworkService() }

    /**
     * Window info of the given blind-box gifts (the ids go out as the protocol's int32 ids). The
     * callback always runs once: with the server's list, or with an empty list on failure.
     */
    fun fetchBoxGiftWindowInfo(
        boxGiftId: List<Long>,
        callback: (List<LiveRoomGiftGiftPanelGiftWindowInfoBizModel>) -> Unit
    ) {
        networkService.fetchBoxGiftWindowInfo(boxGiftId.map { it.toInt() }) { result ->
            callback((result as? List<*>)?.filterIsInstance<LiveRoomGiftGiftPanelGiftWindowInfoBizModel>() ?: emptyList())
        }
    }
}
