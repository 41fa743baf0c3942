/*
 * Builds and sends the give-gift protobuf request and returns an Rx stream of the built response.
 * sendRequest logs its arguments, then fills a RequestLiveGiveGift builder. Required fields are
 * set unconditionally, and optional ones are set only when non-null, non-empty or positive. It
 * then hands the builder to PBRxTask with an op code, maps the emitted response builder to a built
 * message, and applies SchedulerTransformer. The class holds no state, so each call is
 * independent.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.useCase

import com.zentezo.hy.basic.pay.order.bean.ProductIdCount
import com.zentezo.hy.live.component.roomGift.giftPanelNew.util.LiveRoomGiftGiftPanelLogUtil
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.RequestLiveGiveGift
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.ResponseLiveGiveGift
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf
import com.zentezo.component.itnet.base.ext.toJson
import app.session2.RequestHeaderBuilder
import io.reactivex.Observable as RxStream
import scheduler.SchedulerTransformer

/**
 * 处理礼物面板 普通礼物赠送业务服务类
 */
class LiveRoomGiftGiftPanelSendGiftUseCase {

    companion object

    /**
     * 赠送普通礼物
     */
    fun sendRequest(
        liveId: Long,
        targetUserId: Long, // 目标用户id
        channelJockeyId: Long,
        carouselRoomHostId: Long, // 主持人id
        targetUserIds: List<Number>? = null, // 多选时使用
        repeatType: Int, // 赠送类型
        productIdCountList: List<ProductIdCount>? = null,
        transactionId: Long,
        source: Int, // 来源，表示从哪里进入的礼物面板
        countString: String? = null, // 连击信息
        scene: Int,
        textGiftContent: String? = null, // 文字礼物
        songId: Long,
        aiGenerateDetailId: Long,
        giftReceiveStatus: Int,
    ): RxStream<LZLiveBusinessPtlbuf.ResponseLiveGiveGift> {
        // The logged message serialises productIdCountList to JSON; giftReceiveStatus is not part
        // of it.
        LiveRoomGiftGiftPanelLogUtil.getGiftPanelLogProvider().logInfoWithArgs(
            "LiveRoomGiftGiftPanelSendGiftUseCase", "sendRequest",
            "liveId = ${liveId}, targetUserId = $targetUserId, channelJockeyId = $channelJockeyId, carouselRoomHostId = $carouselRoomHostId, targetUserIds = $targetUserIds, repeatType = $repeatType, productIdCountList = ${
                productIdCountList.toJson()
            }, transactionId = $transactionId, source = $source, countString = $countString, scene = $scene, textGiftContent = $textGiftContent, songId = $songId, aiGenerateDetailId = $aiGenerateDetailId"
        )
        // Every field in this block is set whatever its value, so a zero id is sent as zero rather
        // than left unset.
        val requestBuilder = RequestLiveGiveGift.newBuilder()
        // A fresh request head is built on each call.
        requestBuilder.head = RequestHeaderBuilder.buildHead()
        requestBuilder.liveId = liveId
        requestBuilder.targetUserId = targetUserId
        requestBuilder.repeatType = repeatType
        requestBuilder.scene = scene
        requestBuilder.giftReceiveStatus = giftReceiveStatus
        requestBuilder.channelJockeyId = channelJockeyId

        requestBuilder.carouselRoomHostId = carouselRoomHostId

        requestBuilder.aiGenerateDetailId = aiGenerateDetailId
        requestBuilder.source = source

        // Null and empty lists both add nothing. Each Number goes through toLong, so listOf(1001,
        // 1002) appends 1001L and 1002L in order, and a fractional Double would be truncated.
        targetUserIds.takeIf { !it.isNullOrEmpty() }?.forEach {
            requestBuilder.addTargetUserIds(it.toLong())
        }

        // A null countString leaves the field unset, while an empty string is still set.
        if (countString != null) {
            requestBuilder.countString = countString
        }

        // Zero or negative transaction ids leave the field unset; for example, 0 is not sent.
        if (transactionId > 0) {
            requestBuilder.transactionId = transactionId
        }

        // Each ProductIdCount becomes a protobuf productIdCount with its count and productId. A
        // null or empty list adds nothing.
        productIdCountList.takeIf { !it.isNullOrEmpty() }?.map { productIdCount ->
            LZModelsPtlbuf.productIdCount.newBuilder()
                .setCount(productIdCount.count)
                .setProductId(productIdCount.productId)
                .apply {
                    // rawData is copied only when non-null; otherwise the builder's default is
                    // kept.
                    productIdCount.rawData?.let { setRawData(it) }
                }
                .build()
        }?.let {
            requestBuilder.addAllProductIdCountList(it)
        }

        // Unlike countString, both null and "" skip the field here.
        textGiftContent.takeIf { !it.isNullOrEmpty() }?.let {
            requestBuilder.textGiftContent = it
        }

        // Like transactionId, a songId of 0 or below is not sent.
        if (songId > 0) {
            requestBuilder.songId = songId
        }

        // PBRxTask receives the filled request builder and a fresh response builder, and the op
        // code is set before observe. The stream emits the response builder, which map turns into
        // a built ResponseLiveGiveGift before the scheduler transformer is applied.
        return PBRxTask(
            requestBuilder,
            ResponseLiveGiveGift.newBuilder()
        ).apply {
            setOP(4689)
        }.observe()
            .map { responseBuilder ->
                responseBuilder.build()
            }
            .compose(SchedulerTransformer.create())
    }
}
