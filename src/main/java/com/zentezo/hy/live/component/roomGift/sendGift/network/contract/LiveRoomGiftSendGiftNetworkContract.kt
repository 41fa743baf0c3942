/*
 * Declares the network calls for sending normal gifts, using parcel items, sending decorations and
 * quick-sending gifts. Most calls come in pairs. The suspend member returns a parsed business
 * model, or null when the call fails. The non-suspend member returns a Deferred of the raw
 * protobuf response builder, so the caller can inspect the response itself.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.network.contract

import com.zentezo.hy.basic.pay.order.bean.ProductIdCount
import com.zentezo.hy.live.component.roomGift.sendGift.network.model.LiveRoomGiftSendGiftNormalGiftResponseBizModel
import com.zentezo.hy.live.component.roomGift.sendGift.network.model.LiveRoomGiftSendGiftSendDecorationBizModel
import com.zentezo.hy.live.component.roomGift.sendGift.network.model.LiveRoomGiftSendGiftUseParcelResponseBizModel
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.ResponseGiveDressUp
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.ResponseLiveGiveGift
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.ResponseUseLiveParcelItem
import kotlinx.coroutines.Deferred

interface LiveRoomGiftSendGiftNetworkContract {
    /**
     * The trailing parameters have interface defaults, so callers may leave them out. Under Kotlin
     * rules, an implementation that overrides this member inherits these defaults and cannot
     * declare its own.
     */
    suspend fun sendNormalGift(
        liveId: Long,
        targetUserId: Long,
        targetUserIds: List<Long>,
        repeatType: Int,
        scene: Int,
        source: Int,
        countString: String?,
        transactionId: Long,
        giftReceiveStatus: Int,
        productIdCountList: List<ProductIdCount>,
        aiGenerateDetailId: Long = 0L,
        textGiftContent: String? = "",
        songId: Long = 0L,
    ): LiveRoomGiftSendGiftNormalGiftResponseBizModel?

    fun sendGift(
        liveId: Long,
        targetUserId: Long,
        targetUserIds: List<Long>,
        repeatType: Int,
        scene: Int,
        source: Int,
        countString: String? = null,
        transactionId: Long,
        giftReceiveStatus: Int,
        productIdCountList: List<ProductIdCount>,
        aiGenerateDetailId: Long = 0L,
        textGiftContent: String? = "",
        songId: Long = 0L,
    ): Deferred<ResponseLiveGiveGift.Builder>

    /**
     * Spends a parcel item, identified by itemId, instead of buying products. That is why it takes
     * repeatCount and flag and has no productIdCountList.
     */
    suspend fun useNormalParcel(
        liveId: Long,
        itemId: Long,
        targetUserId: Long,
        targetUserIds: List<Long>,
        giftReceiveStatus: Int,
        repeatType: Int,
        repeatCount: Int,
        scene: Int,
        flag: Long,
        countString: String?,
        transactionId: Long,
    ): LiveRoomGiftSendGiftUseParcelResponseBizModel?

    fun useParcel(
        liveId: Long,
        itemId: Long,
        targetUserId: Long,
        targetUserIds: List<Long>,
        giftReceiveStatus: Int,
        repeatType: Int,
        repeatCount: Int,
        scene: Int,
        flag: Long,
        countString: String?,
        transactionId: Long,
    ): Deferred<ResponseUseLiveParcelItem.Builder>

    /**
     * This pair has the same parameters as the decoration calls in
     * LiveRoomGiftSendGiftSendDecorationContract, but under different names. Keep the two
     * contracts in step when a parameter changes.
     */
    suspend fun sendNormalDecoration(
        liveId: Long,
        productId: Long,
        type: Int,
        receiverUserIds: List<Long>
    ): LiveRoomGiftSendGiftSendDecorationBizModel?

    fun sendDecoration(
        liveId: Long,
        productId: Long,
        type: Int,
        receiverUserIds: List<Long>
    ): Deferred<ResponseGiveDressUp.Builder>

    /**
     * Has only a suspend form, and it has no scene, source or countString. It returns the same
     * model type as sendNormalGift.
     */
    suspend fun quickSendGift(
        liveId: Long,
        targetUserId: Long,
        targetUserIds: List<Long>,
        giftReceiveStatus: Int,
        repeatType: Int,
        transactionId: Long,
        productIdCountList: List<ProductIdCount>
    ): LiveRoomGiftSendGiftNormalGiftResponseBizModel?

}
