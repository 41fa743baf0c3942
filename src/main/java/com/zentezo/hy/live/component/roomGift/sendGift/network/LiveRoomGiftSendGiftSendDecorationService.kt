/*
 * Sends one RequestGiveDressUp under op 4854 in two ways. The suspend variant awaits a PBCoTask
 * and returns a model or null. The callback variant subscribes a DecorationRxCallback to a
 * PBRxTask. Both variants fill the request the same way, so a field added to one should be added
 * to the other as well.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.network

import com.zentezo.hy.live.component.roomGift.sendGift.network.contract.LiveRoomGiftSendGiftSendDecorationContract
import com.zentezo.hy.live.component.roomGift.sendGift.network.model.LiveRoomGiftSendGiftSendDecorationBizModel
import com.dorvinia.cylavik.itnet.remote.PBCoTask
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.RequestGiveDressUp
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.ResponseGiveDressUp
import app.disposable.DisposableGroup
import scheduler.SchedulerProvider
import app.session2.RequestHeaderBuilder

class LiveRoomGiftSendGiftSendDecorationService : LiveRoomGiftSendGiftSendDecorationContract {
    override suspend fun sendDecorationGift(
        liveId: Long,
        productId: Long,
        type: Int,
        receiverUserIds: List<Long>
    ): LiveRoomGiftSendGiftSendDecorationBizModel? {
        // The header comes from RequestHeaderBuilder on every call. The builder is passed to the
        // task as it is, without calling build() on it.
        val request = RequestGiveDressUp.newBuilder().apply {
            head = RequestHeaderBuilder.buildHead()
            this.liveId = liveId
            this.productId = productId
            this.type = type
            addAllReceiverList(receiverUserIds)
        }
        val response = PBCoTask(request, ResponseGiveDressUp.newBuilder()).apply {
            // This op code must match the one in the callback variant below, because both variants
            // send the same request.
            setOP(4854)
        }.sendAsync().await().build()
        // A null response, a missing rcode or a non-zero rcode all produce null. For example,
        // rcode 3 returns null with no code, so a caller that needs the rcode must use the
        // callback variant.
        val responseModel = if (response?.hasRcode() == true && response.rcode == 0) {
            LiveRoomGiftSendGiftSendDecorationBizModel.from(response)
        } else {
            null
        }
        return responseModel
    }

    /**
     * Returns at once. The outcome arrives later through success or error, from
     * DecorationRxCallback.
     */
    override fun sendDecorationGift(
        liveId: Long,
        productId: Long,
        type: Int,
        receiverUserIds: List<Long>,
        spiderRxLifeManager: DisposableGroup,
        success: ((LiveRoomGiftSendGiftSendDecorationBizModel) -> Unit)?,
        error: ((Int) -> Unit)?
    ) {
        val request = RequestGiveDressUp.newBuilder().apply {
            head = RequestHeaderBuilder.buildHead()
            this.liveId = liveId
            this.productId = productId
            this.type = type
            addAllReceiverList(receiverUserIds)
        }
        // The subscription is tied to spiderRxLifeManager through the callback, and results are
        // delivered on the main thread.
        PBRxTask(request, ResponseGiveDressUp.newBuilder()).apply {
            // The map below casts each emitted value to ResponseGiveDressUp.Builder. If an emitted
            // value has another type, the ClassCastException is routed to onError, so the caller
            // gets error(-1).
            setOP(4854)
        }.observe().map {
            (it as ResponseGiveDressUp.Builder).build()
        }.observeOn(SchedulerProvider.mainThread()).subscribe(
            DecorationRxCallback(
                disposableGroup = spiderRxLifeManager,
                successCallBack = success,
                errorCallBack = error
            )
        )
    }

    companion object
}
