/*
 * Defines the two ways to send a decoration: a suspend call that returns a model or null, and a
 * callback call whose Rx work is tied to a DisposableGroup.
 * LiveRoomGiftSendGiftSendDecorationService implements it.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.network.contract

import com.zentezo.hy.live.component.roomGift.sendGift.network.model.LiveRoomGiftSendGiftSendDecorationBizModel
import app.disposable.DisposableGroup

interface LiveRoomGiftSendGiftSendDecorationContract {
    /**
     * Returns null on any failure and gives no reason. The callback overload below reports the
     * rcode instead, or -1 when there is no response.
     */
    suspend fun sendDecorationGift(
        liveId: Long,
        productId: Long,
        type: Int,
        receiverUserIds: List<Long>
    ): LiveRoomGiftSendGiftSendDecorationBizModel?

    fun sendDecorationGift(
        liveId: Long,
        productId: Long,
        type: Int,
        receiverUserIds: List<Long>,
        spiderRxLifeManager: DisposableGroup,
        success: ((LiveRoomGiftSendGiftSendDecorationBizModel) -> Unit)?,
        error: ((rCode: Int) -> Unit)?,
    )

    companion object {
        const val TAG = "LiveRoomGiftSendGiftSendDecorationContract"
    }
}
