/*
 * Sends three kinds of live-room request: giving a gift, giving a decoration to a list of
 * receivers, and using a parcel item. sendGift, sendDecoration and useParcel build a protobuf
 * request with a fresh header, set an op value on a PBCoTask, start it with sendAsync and return
 * the Deferred response builder without waiting. The suspend wrappers (quickSendGift,
 * sendNormalGift, sendNormalDecoration, useNormalParcel) await that Deferred, build the response,
 * show any server prompt through PromptUtil and convert the result into a biz model.
 * sendNormalGift and useNormalParcel also log their arguments before sending and the result code
 * and message afterwards.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.network

import com.zentezo.hy.basic.ext.isNotEmpty
import com.zentezo.hy.basic.pay.order.bean.ProductIdCount
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.live.component.roomGift.sendGift.network.contract.LiveRoomGiftSendGiftNetworkContract
import com.zentezo.hy.live.component.roomGift.sendGift.network.model.LiveRoomGiftSendGiftNormalGiftResponseBizModel
import com.zentezo.hy.live.component.roomGift.sendGift.network.model.LiveRoomGiftSendGiftSendDecorationBizModel
import com.zentezo.hy.live.component.roomGift.sendGift.network.model.LiveRoomGiftSendGiftUseParcelResponseBizModel
import com.zentezo.hy.live.component.roomGift.sendGift.utils.LiveRoomGiftSendGiftLogUtil
import com.dorvinia.cylavik.itnet.remote.PBCoTask
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.RequestGiveDressUp
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.RequestLiveGiveGift
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.RequestUseLiveParcelItem
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.ResponseGiveDressUp
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.ResponseLiveGiveGift
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.ResponseUseLiveParcelItem
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf.productIdCount
import app.session2.RequestHeaderBuilder
import app.text.JsonUtils2
import kotlinx.coroutines.Deferred

/**
 * @describe 直播间赠送礼物网络仓库
 */
class LiveRoomGiftSendGiftNetworkService : LiveRoomGiftSendGiftNetworkContract {
    /**
     * Holds one lazily created instance, using Kotlin's default synchronized lazy, and get()
     * exposes it only as the contract interface.
     */
    companion object {
        private val instance: LiveRoomGiftSendGiftNetworkContract by lazy { LiveRoomGiftSendGiftNetworkService() }

        fun get(): LiveRoomGiftSendGiftNetworkContract {
            return instance
        }
    }

    /**
     * A fixed-context gift send: scene is always 3, source 1 and countString empty. The
     * AI-generated, text-gift and song arguments are left at their defaults. Unlike
     * sendNormalGift, nothing is logged here.
     */
    override suspend fun quickSendGift(
        liveId: Long,
        targetUserId: Long,
        targetUserIds: List<Long>,
        giftReceiveStatus: Int,
        repeatType: Int,
        transactionId: Long,
        productIdCountList: List<ProductIdCount>
    ): LiveRoomGiftSendGiftNormalGiftResponseBizModel {
        val sourceDeferred = sendGift(
            liveId = liveId,
            targetUserId = targetUserId,
            targetUserIds = targetUserIds,
            repeatType = repeatType,
            scene = 3,
            source = 1,
            countString = "",
            transactionId = transactionId,
            giftReceiveStatus = giftReceiveStatus,
            productIdCountList = productIdCountList,
        )
        // await suspends until the network task delivers its response builder, and build() freezes
        // it into a message before it is read.
        val result = sourceDeferred.await().build()

        // The prompt is shown before conversion, so any server prompt reaches the user whatever
        // the result code is.
        if (result.hasPrompt()) {
            PromptUtil.getInstance().showPromptSimple(result.prompt)
        }
        return LiveRoomGiftSendGiftNormalGiftResponseBizModel.from(result)
    }

    /**
     * Returns the in-flight Deferred rather than a result, so the caller chooses when to await.
     * The request always carries liveId, productId, type and the full receiver list, even when
     * that list is empty.
     */
    override fun sendDecoration(
        liveId: Long,
        productId: Long,
        type: Int,
        receiverUserIds: List<Long>,
    ): Deferred<ResponseGiveDressUp.Builder> {
        return PBCoTask(
            RequestGiveDressUp.newBuilder()
                .apply {
                    // Each call builds a new request header, so no header is shared between
                    // requests.
                    head = RequestHeaderBuilder.buildHead()
                    this.liveId = liveId
                    this.productId = productId
                    this.type = type
                    addAllReceiverList(receiverUserIds)
                },
            ResponseGiveDressUp.newBuilder()
        ).apply {
            // Op 4854 is set on the task before sendAsync starts it.
            setOP(4854)
        }.sendAsync()
    }

    /**
     * liveId, targetUserId, repeatType, scene, source and giftReceiveStatus are always written,
     * even when zero. The other fields are written only when they carry a value:
     * aiGenerateDetailId, transactionId and songId when greater than 0, countString when not null,
     * textGiftContent when neither null nor empty, and lists when non-empty.
     */
    override fun sendGift(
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
        aiGenerateDetailId: Long,
        textGiftContent: String?,
        songId: Long,
    ): Deferred<ResponseLiveGiveGift.Builder> {
        return PBCoTask(
            RequestLiveGiveGift.newBuilder()
                .apply {
                    head = RequestHeaderBuilder.buildHead()
                    this.liveId = liveId
                    this.targetUserId = targetUserId
                    this.repeatType = repeatType
                    this.scene = scene
                    this.source = source
                    this.giftReceiveStatus = giftReceiveStatus
                    // For example, aiGenerateDetailId = 0 leaves the field unset, so the server
                    // sees the protobuf default, while 42 sets it to 42.
                    if (aiGenerateDetailId > 0) {
                        this.aiGenerateDetailId = aiGenerateDetailId
                    }
                    if (targetUserIds.isNotEmpty()) {
                        targetUserIds.forEach {
                            this.addTargetUserIds(it)
                        }
                    }
                    if (countString != null) {
                        this.countString = countString
                    }
                    if (transactionId > 0) {
                        this.transactionId = transactionId
                    }
                    // Converts each ProductIdCount into a protobuf productIdCount in list order.
                    // rawData is copied only when non-null, because protobuf-java setters reject
                    // null. For example, [(productId 7, count 3, rawData null)] becomes one entry
                    // with count 3, productId 7 and no rawData.
                    if (productIdCountList.isNotEmpty()) {
                        val dataList = mutableListOf<LZModelsPtlbuf.productIdCount>()
                        productIdCountList.forEach {
                            dataList += productIdCount.newBuilder()
                                .apply {
                                    this.count = it.count
                                    this.productId = it.productId
                                    it.rawData?.let { rawData ->
                                        this.rawData = rawData
                                    }
                                }.build()
                        }
                        // Adds every converted entry at once, after the loop has finished.
                        this.addAllProductIdCountList(dataList)
                    }
                    if (!textGiftContent.isNullOrEmpty()) {
                        this.textGiftContent = textGiftContent
                    }
                    if (songId > 0) {
                        this.songId = songId
                    }
                },
            ResponseLiveGiveGift.newBuilder()
        ).apply {
            // Op 4689 marks this task as the gift request before it is sent.
            setOP(4689)
        }.sendAsync()
    }

    /**
     * Awaits sendDecoration, shows any prompt and wraps the built response in a decoration biz
     * model. No logging is done here.
     */
    override suspend fun sendNormalDecoration(
        liveId: Long,
        productId: Long,
        type: Int,
        receiverUserIds: List<Long>,
    ): LiveRoomGiftSendGiftSendDecorationBizModel {
        val sourceDeferred = sendDecoration(
            liveId = liveId,
            productId = productId,
            type = type,
            receiverUserIds = receiverUserIds,
        )
        val result = sourceDeferred.await().build()

        if (result.hasPrompt()) {
            PromptUtil.getInstance().showPromptSimple(result.prompt)
        }
        return LiveRoomGiftSendGiftSendDecorationBizModel.from(result)
    }

    /**
     * Logs all inputs first, with the product list serialized to JSON so each entry's fields
     * appear in the log. The log is written before the request is sent, so it is recorded even if
     * awaiting never returns.
     */
    override suspend fun sendNormalGift(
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
        aiGenerateDetailId: Long,
        textGiftContent: String?,
        songId: Long,
    ): LiveRoomGiftSendGiftNormalGiftResponseBizModel {
        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().logInfoWithArgs(
            "LiveRoomGiftSendGiftNetworkService",
            "sendNormalGift",
            "liveId=%s, targetUserId=%s, targetUserIds=%s, repeatType=%s, scene=%s, source=%s, countString=%s, transactionId=%s, giftReceiveStatus = %s, productIdCountList=%s, aiGenerateDetailId=%s, textGiftContent=%s, songId=%s",
            liveId,
            targetUserId,
            targetUserIds,
            repeatType,
            scene,
            source,
            countString,
            transactionId,
            giftReceiveStatus,
            JsonUtils2.toJson(productIdCountList),
            aiGenerateDetailId,
            textGiftContent,
            songId
        )
        // Passes every argument through unchanged, so the filtering rules of sendGift decide which
        // fields reach the request.
        val sourceDeferred = sendGift(
            liveId = liveId,
            targetUserId = targetUserId,
            targetUserIds = targetUserIds,
            repeatType = repeatType,
            scene = scene,
            source = source,
            countString = countString,
            transactionId = transactionId,
            giftReceiveStatus = giftReceiveStatus,
            productIdCountList = productIdCountList,
            aiGenerateDetailId = aiGenerateDetailId,
            textGiftContent = textGiftContent,
            songId = songId,
        )
        val result = sourceDeferred.await().build()
        // The log records only the result code and the prompt message, not the rest of the
        // response.
        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().logInfoWithArgs(
            "LiveRoomGiftSendGiftNetworkService",
            "sendNormalGift",
            "code = %s, msg = %s",
            result.rcode,
            result.prompt?.msg
        )
        if (result.hasPrompt()) {
            PromptUtil.getInstance().showPromptSimple(result.prompt)
        }
        return LiveRoomGiftSendGiftNormalGiftResponseBizModel.from(result)
    }

    /**
     * Same flow as sendNormalGift, but for parcel items: log the inputs, send through useParcel,
     * log the code and message, show any prompt, then convert to a parcel biz model.
     */
    override suspend fun useNormalParcel(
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
        transactionId: Long
    ): LiveRoomGiftSendGiftUseParcelResponseBizModel {
        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().logInfoWithArgs(
            "LiveRoomGiftSendGiftNetworkService",
            "useNormalParcel",
            "liveId=%s, itemId=%s, targetUserId=%s, targetUserIds=%s,  giftReceiveStatus = %s, repeatType=%s, repeatCount=%s, scene=%s, flag=%s, countString=%s, transactionId=%s",
            liveId,
            itemId,
            targetUserId,
            targetUserIds,
            giftReceiveStatus,
            repeatType,
            repeatCount,
            scene,
            flag,
            countString,
            transactionId
        )

        val sourceDeferred = useParcel(
            liveId = liveId,
            itemId = itemId,
            targetUserId = targetUserId,
            targetUserIds = targetUserIds,
            giftReceiveStatus = giftReceiveStatus,
            repeatType = repeatType,
            repeatCount = repeatCount,
            scene = scene,
            flag = flag,
            countString = countString,
            transactionId = transactionId
        )
        // The response is built only after the await has completed, so logging and prompting
        // always see the finished message.
        val result = sourceDeferred.await().build()
        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().logInfoWithArgs(
            "LiveRoomGiftSendGiftNetworkService",
            "useNormalParcel",
            "code = %s, msg = %s",
            result.rcode.toString(),
            result.prompt?.msg.toString()
        )
        if (result.hasPrompt()) {
            PromptUtil.getInstance().showPromptSimple(result.prompt)
        }

        return LiveRoomGiftSendGiftUseParcelResponseBizModel.from(result)
    }

    /**
     * The rules here differ from sendGift. targetUserId is written only when it is greater than 0.
     * countString is skipped when it is empty as well as when it is null. repeatCount is written
     * for 0 or more, while repeatType, transactionId and scene need a value above 0.
     */
    override fun useParcel(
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
        transactionId: Long
    ): Deferred<ResponseUseLiveParcelItem.Builder> {
        val builder = RequestUseLiveParcelItem.newBuilder().apply {
            // Builds a new header for this request, as the other senders do.
            head = RequestHeaderBuilder.buildHead()
            this.liveId = liveId
            this.itemId = itemId
            this.flag = flag
            this.giftReceiveStatus = giftReceiveStatus
            // type is always written as 0 for parcel use, whatever the caller passes.
            this.type = 0
            if (targetUserId > 0) {
                this.targetUserId = targetUserId
            }
            if (targetUserIds.isNotEmpty()) {
                this.addAllTargetUserIds(targetUserIds)
            }
            if (!countString.isNullOrEmpty()) {
                this.countString = countString
            }
            // For example, repeatCount = 0 is written explicitly, but -1 leaves the field unset.
            if (repeatCount >= 0) {
                this.repeatCount = repeatCount
            }
            // For example, repeatType = 0 or scene = 0 is left out of the request, whereas
            // sendGift always writes both.
            if (repeatType > 0) {
                this.repeatType = repeatType
            }
            if (transactionId > 0) {
                this.transactionId = transactionId
            }
            if (scene > 0) {
                this.scene = scene
            }
        }
        // The request builder and an empty response builder go to PBCoTask, and op 4785 is set
        // before sendAsync starts it.
        return PBCoTask(builder, ResponseUseLiveParcelItem.newBuilder()).apply {
            setOP(4785)
        }.sendAsync()
    }
}
