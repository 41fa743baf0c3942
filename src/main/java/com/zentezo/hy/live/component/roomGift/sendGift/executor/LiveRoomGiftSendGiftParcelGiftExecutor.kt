/*
 * Sends backpack items as gifts in a live room, using the network service's useNormalParcel for
 * both the first send and later double-hit sends. After a successful response, the low bits of
 * abilityFlag decide whether a double hit or a combo is allowed. extractHitConfig turns the first
 * gift effect's repeat base and step into a hit configuration. Double-hit requests reuse
 * lastRequest and change its repeatCount, so a request must already be stored before
 * buildDoubleHitRequest is called. Failures carry the server prompt when one is present, otherwise
 * a message looked up from the result code.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.executor

import com.zentezo.hy.basic.temp.live.bean.LiveGiftEffect
import com.zentezo.hy.live.component.roomGift.sendGift.network.LiveRoomGiftSendGiftNetworkService
import com.zentezo.hy.live.component.roomGift.sendGift.network.contract.LiveRoomGiftSendGiftNetworkContract
import com.zentezo.hy.live.component.roomGift.sendGift.network.model.LiveRoomGiftSendGiftUseParcelResponseBizModel
import com.zentezo.hy.live.component.roomGift.sendGift.utils.LiveRoomGiftSendGiftLogUtil
import app.text.JsonUtils2 as JsonUtils
import app.gift.send.GiftInfo
import app.gift.send.GiftResult
import app.gift.send.ResultCodes

/**
 * 背包道具礼物执行器
 */
class LiveRoomGiftSendGiftParcelGiftExecutor : LiveRoomGiftSendGiftBaseGiftExecutor<GiftInfo.ParcelUse, LiveRoomGiftSendGiftUseParcelResponseBizModel>() {
    companion object {
        private const val TAG = "LiveRoomGiftSendGiftParcelGiftExecutor"
    }

    //懒加载网络请求服务
    private val _giftNetworkService: Lazy<LiveRoomGiftSendGiftNetworkContract> =
        lazy { LiveRoomGiftSendGiftNetworkService() }

    /**
     * The getter forces the lazy value on first access, so no network service is created until a
     * send or double hit needs it.
     */
    private val mNetworkService: LiveRoomGiftSendGiftNetworkContract
        get() = _giftNetworkService.value


    /**
     * 验证请求参数
     */
    override fun validateRequest(request: GiftInfo.ParcelUse): ValidationResult {
        // Zero and negative ids are both rejected; liveId is checked first, so it is the reported
        // error when both ids are bad.
        if (request.liveId <= 0) {
            return ValidationResult.invalid("Invalid liveId")
        }
        if (request.productId <= 0) {
            return ValidationResult.invalid("Invalid itemId")
        }
        return ValidationResult.valid()
    }


    /**
     * 构建双击请求（复用上一次请求并更新连送次数）
     */
    override fun buildDoubleHitRequest(
        lastResponse: LiveRoomGiftSendGiftUseParcelResponseBizModel,
        hitCount: Int
    ): GiftInfo.ParcelUse? {
        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().log(
            TAG, "buildDoubleHitRequest", "hitCount = $hitCount"
        )
        // apply changes the stored request object itself and returns it, so hitCount 5 sets
        // repeatCount to 5 on lastRequest; with no stored request the result is null.
        return lastRequest?.apply { repeatCount = hitCount }
    }

    /**
     * 判断是否可以发双击连送
     */
    override fun canSendDoubleHit(
        request: GiftInfo.ParcelUse,
        response: LiveRoomGiftSendGiftUseParcelResponseBizModel
    ): Boolean {
        // 没有能力标记则不可连送
        if (!response.hasAbilityFlag()) {
            return false
        }
        // Bit 0 enables double hit: flag 2 masks to 0 and gives false, while flag 1 or 3 masks to
        // 1.
        val mask = response.abilityFlag and 0x01
        // 上一次请求为 H5 入口时不可连送
        val isH5Entry = lastRequest?.h5EntryType == true
        return mask > 0 && !isH5Entry
    }

    override suspend fun sendGift(request: GiftInfo.ParcelUse): LiveRoomGiftSendGiftUseParcelResponseBizModel? {
        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().log(
            TAG, "doExecute", "request = ${JsonUtils.toJson(request)}"
        )
        // The first send passes 1 where sendDoubleHit passes hitCount, and 0 where it passes
        // localTranslationId; the other arguments are identical.
        return mNetworkService.useNormalParcel(
            request.liveId,
            request.productId,
            request.receiverId,
            request.receiverIds,
            request.giftReceiveStatus,
            1,
            request.repeatCount,
            3,
            3L,
            request.countString,
            0
        )
    }

    override suspend fun sendDoubleHit(
        request: GiftInfo.ParcelUse, hitCount: Int, localTranslationId: Long
    ): LiveRoomGiftSendGiftUseParcelResponseBizModel? {
        return mNetworkService.useNormalParcel(
            request.liveId,
            request.productId,
            request.receiverId,
            request.receiverIds,
            request.giftReceiveStatus,
            hitCount,
            request.repeatCount,
            3,
            3L,
            request.countString,
            localTranslationId
        )
    }

    override fun buildGiftList(response: LiveRoomGiftSendGiftUseParcelResponseBizModel): List<LiveGiftEffect> {
        // Returns a new empty list when there are no effects, otherwise the response's own list.
        return response.giftEffects.takeIf { it.isNotEmpty() } ?: arrayListOf()
    }

    override fun getLocalTranslationId(responseData: LiveRoomGiftSendGiftUseParcelResponseBizModel?): Long {
        // Uses the first effect's realTransactionId, falling back to 0 when the response is null
        // or the effects are null or empty.
        return responseData?.giftEffects?.takeIf { it.isNotEmpty() }?.first()?.realTransactionId ?: 0
    }

    override fun sendGiftRequest(
        request: GiftInfo.ParcelUse,
        response: LiveRoomGiftSendGiftUseParcelResponseBizModel
    ): GiftResult {
        return if (ResultCodes.INSTANCE.isSuccess(response.code)) {

            // Combo needs both low bits set, so isPendingHit being true implies bit 0 is set,
            // though an H5 entry can still make canSendDoubleHit false.
            val hitConfig =
                if (canSendDoubleHit(request, response) || isPendingHit(response)) {
                    extractHitConfig(request, response)
                } else {
                    null
                }

            GiftResult.Success(
                response,
                canSendDoubleHit(request, response),
                isPendingHit(response),
                hitConfig
            )
        } else {
            GiftResult.Failure(
                response.code, if (response.hasPrompt()) {
                    // msg is read through a safe call, so a null prompt or null msg becomes the
                    // text "null" here.
                    response.prompt?.msg.toString()
                } else {
                    ResultCodes.INSTANCE.getResultMessage(response.code)
                }
            )
        }
    }

    /**
     * 是否拥有 combo 能力（能力标记低两位均为 1）
     */
    override fun isPendingHit(response: LiveRoomGiftSendGiftUseParcelResponseBizModel): Boolean {
        if (!response.hasAbilityFlag()) {
            return false
        }

        // Both bit 0 and bit 1 must be set: flag 7 masks to 3 and gives true, flag 2 masks to 2
        // and gives false.
        return (response.abilityFlag and 0x03) == 3
    }

    override fun onGiftSent(
        request: GiftInfo.ParcelUse,
        response: LiveRoomGiftSendGiftUseParcelResponseBizModel?,
        isDoubleHit: Boolean,
        hitCount: Int
    ) {
        // Only request fields and isDoubleHit are reported; response and hitCount are not passed
        // on.
        lanvoTixManager.reportPresentEvent(
            request.liveId,
            request.productId,
            request.repeatCount,
            request.isAllAwardFull,
            request.receiverIds,
            request.receiverId,
            isDoubleHit
        )
    }

    /**
     * 构建双击配置信息
     */
    fun extractHitConfig(
        request: GiftInfo.ParcelUse,
        response: LiveRoomGiftSendGiftUseParcelResponseBizModel
    ): GiftResult.DoubleHitConfig? {
        val giftEffects = buildGiftList(response)

        if (giftEffects.isEmpty()) return null

        val firstEffect = giftEffects[0]
        // A missing repeat effect on the first entry yields no config, even when later effects
        // exist.
        val repeatEffect = firstEffect.liveGiftRepeatEffect ?: return null

        val base = repeatEffect.base
        val step = repeatEffect.step

        // 单人: stepForMultiple = step
        // 多人: stepForMultiple = step * 接收人数
        val stepForMultiple = if (request.receiverIds.isNotEmpty()) {
            step * request.receiverIds.size
        } else {
            step
        }

        // This uses the single-receiver step, not stepForMultiple: totalCount 10, base 4 and step
        // 2 give 10 - 2 = 8. A step of zero or less gives 0 and skips the division.
        val maxCount = if (step > 0) request.totalCount - (base / step) else 0

        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().log(
            TAG,
            "extractHitConfig",
            "base = $base, step = $step, stepForMultiple = $stepForMultiple, max = $maxCount, productId = ${request.productId}, transactionId = ${firstEffect.realTransactionId}"
        )

        return GiftResult.DoubleHitConfig(
            base,
            stepForMultiple,
            maxCount,
            request.productId,
            firstEffect.realTransactionId
        )
    }
}
