/*
 * Declares the panel's network calls. The three suspend fetches return biz models and take the
 * performanceId that an earlier result gave back, and the parcel fetch also takes an md5. The
 * blind box window info instead goes through a nullable callback.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.network.contract

import com.zentezo.hy.live.component.roomGift.giftPanelNew.network.model.LiveRoomGiftGiftPanelDecorationResponseBizModel
import com.zentezo.hy.live.component.roomGift.giftPanelNew.network.model.LiveRoomGiftGiftPanelGiftGroupBizModel

/**
 * The gift panel's requests: the gift groups, the parcel, the decoration products and the
 * blind box window info.
 */
interface LiveRoomGiftGiftPanelNetworkContract {

    fun clearPerformanceId()

    /**
     * The callback's value is typed Any?, so the repository casts it to a list of window info
     * models itself.
     */
    fun fetchBoxGiftWindowInfo(boxGiftId: List<Int>, function: ((Any?) -> Unit)?)

    suspend fun fetchLiveDecorationProduct(
        id: Long,
        ownerId: Long,
        performanceId: String?
    ): LiveRoomGiftGiftPanelDecorationResponseBizModel

    suspend fun fetchLiveGiftGroup(
        id: Int,
        ownerId: Long,
        performanceId: String?
    ): LiveRoomGiftGiftPanelGiftGroupBizModel

    suspend fun fetchLiveParcelProduct(
        performanceId: String?,
        md5: String?
    ): LiveRoomGiftGiftPanelGiftGroupBizModel
}
