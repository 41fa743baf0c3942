/*
 * Sends ordinary gifts in a live room and turns the server response into a success,
 * balance-shortage or failure result. A first send goes out through sendGift. Follow-up repeat
 * ("double hit") sends reuse the shared lastRequest, which buildDoubleHitRequest rewrites in
 * place, and go through sendDoubleHit with a hit count and a transaction id. sendGiftRequest
 * checks the response code, refreshes the wallet on success and builds the repeat configuration
 * through canSendDoubleHit, buildRepeatEffect and calcMaxRepeatCount. Every network call goes
 * through the lazily created service, cast to its contract.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.executor

import android.text.TextUtils
import wallet.GiftBalanceChangedEvent
import com.zentezo.hy.basic.pay.order.bean.ProductIdCount
import com.zentezo.hy.basic.temp.live.bean.LiveGiftEffect
import com.zentezo.hy.live.component.roomGift.giftPanelNew.network.model.LiveRoomGiftGiftPanelNormalGiftProductBizModel
import com.zentezo.hy.live.component.roomGift.sendGift.network.LiveRoomGiftSendGiftNetworkService
import com.zentezo.hy.live.component.roomGift.sendGift.network.contract.LiveRoomGiftSendGiftNetworkContract
import com.zentezo.hy.live.component.roomGift.sendGift.network.model.LiveRoomGiftSendGiftNormalGiftResponseBizModel
import com.zentezo.hy.live.component.roomGift.sendGift.network.model.LiveRoomGiftSendGiftWalletBizModel
import com.zentezo.hy.live.component.roomGift.sendGift.utils.LiveRoomGiftSendGiftLogUtil
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import app.text.JsonUtils2
import org.greenrobot.eventbus.EventBus
import app.gift.send.GiftInfo
import app.gift.send.GiftResult
import app.gift.send.ResultCodes
import live.model.WalletRefreshEvent
import java.util.Collections

/**
 * 送礼功能
 * 普通送礼
 */
open class LiveRoomGiftSendGiftNormalGiftExecutor :
    LiveRoomGiftSendGiftBaseGiftExecutor<GiftInfo.NormalGift, LiveRoomGiftSendGiftNormalGiftResponseBizModel>() {

    /**
     * Created on first use, which happens inside getNetworkContract.
     */
    private val mNetworkService by lazy { LiveRoomGiftSendGiftNetworkService() }

    companion object {
        private const val SPECIAL_TYPE = 8
    }

    /**
     * 获取网络接口契约
     */
    private fun getNetworkContract(): LiveRoomGiftSendGiftNetworkContract {
        // An unchecked cast: if the service does not implement the contract, this throws
        // ClassCastException.
        return mNetworkService as LiveRoomGiftSendGiftNetworkContract
    }

    // ================ 多态接口实现 ================

    /**
     * 响应是否标记为特殊连击
     */
    override fun isPendingHit(response: LiveRoomGiftSendGiftNormalGiftResponseBizModel): Boolean {
        // canSendDoubleHit, buildRepeatEffect and sendGiftRequest all read this flag.
        return response.isSpecialRepeat
    }

    /**
     * 记录送礼结果
     */
    override fun onGiftSent(
        request: GiftInfo.NormalGift,
        response: LiveRoomGiftSendGiftNormalGiftResponseBizModel?,
        hasChildrenGift: Boolean,
        realHitCount: Int
    ) {
        // 上报送礼成功
        lanvoTixManager.reportChooseSongResult(request.liveId, request.songId, request.receiverIds, hasChildrenGift)
        // 上报礼物详情
        lanvoTixManager.reportSongPayResult(
            request.songId,
            request.songName,
            request.chooseType,
            realHitCount,
            mutableListOf(request.productIdCount)
        )
    }

    /**
     * 验证是否可以发送送礼请求
     */
    override fun validateRequest(request: GiftInfo.NormalGift): ValidationResult {
        // 验证 直播间 id
        if (request.liveId <= 0) {
            // Non-positive ids are rejected before any network call; receiver ids are not checked
            // here.
            return ValidationResult.invalid("Invalid liveId")
        }

        // 验证礼物id
        if (request.productIdCount.productId <= 0) {
            return ValidationResult.invalid("Invalid productId")
        }

        return ValidationResult.valid()
    }

    /**
     * 追加请求，在原有request上进行更改
     */
    override fun buildDoubleHitRequest(
        lastResponse: LiveRoomGiftSendGiftNormalGiftResponseBizModel,
        hitCount: Int
    ): GiftInfo.NormalGift? {
        // Works on the shared lastRequest, not on a copy, so the previous request object itself is
        // rewritten and returned.
        val request = lastRequest

        request ?: return null

        val repeatProductIdCount = ProductIdCount().apply {
            // With no repeatGiftProduct in the response, the product id becomes 0.
            productId = lastResponse.repeatGiftProduct?.productId ?: 0L
            rawData = lastResponse.repeatGiftProduct?.rawData
            count = hitCount
        }

        val hasGiftEffect = lastResponse.hasGiftEffect()

        return request.apply {
            productIdCount = repeatProductIdCount
            // The receiver switches to the one named by the response's gift effect, or 0 if that
            // effect is null; without an effect the original receiver is kept.
            receiverId = if (hasGiftEffect) {
                lastResponse.giftEffect?.receiverId ?: 0L
            } else {
                request.receiverId
            }
        }
    }

    /**
     * 计算本次送礼最多可以追打多少次
     * 追打次数：maxRepeatCount = userCoins/(price*base)
     */
    fun calcMaxRepeatCount(response : LiveRoomGiftSendGiftNormalGiftResponseBizModel, price: Int): Int {
        val hasWallet = response.hasWallet()
        // 当前可用金币
        val userWallet = response.wallet
        // 连击基数，没有连击效果时按1计算
        val weight = (if (response.hasGiftEffect()) response.giftEffect?.liveGiftRepeatEffect?.base else null) ?: 1
        // Integer division floors the result. For example, 1000 coins, price 10 and base 5 give
        // 1000 / 50 = 20. A base of 0 is treated as 1. A missing wallet or a price of 0 or less
        // yields 0.
        val maxCount :Int = if (hasWallet && price > 0 ) {
            ((userWallet?.coin ?: 0) / (price * (if (weight ==0) 1 else weight)))
        } else {
            0
        }
        return maxCount
    }

    /**
     * 检查当前请求是否可以追打连击
     */
    override fun canSendDoubleHit(
        request: GiftInfo.NormalGift,
        response: LiveRoomGiftSendGiftNormalGiftResponseBizModel
    ): Boolean {
        // A non-empty effect list is enough on its own. Otherwise the single effect must exist and
        // carry a positive realTransactionId.
        val hasGiftEffects =  if (!response.giftEffects.isEmpty()) {
            response.giftEffects.isNotEmpty()
        } else {
            response.hasGiftEffect() && (response.giftEffect?.realTransactionId ?: 0L) > 0L
        }
        val hasRepeatGiftProduct =  if (response.hasRepeatGiftProduct()) {
            (response.repeatGiftProduct?.productId ?: 0L) > 0L
        } else {
            false
        }

        // The pending-hit path also needs a non-empty countString on the request.
        val isSpecialGift = isPendingHit(response) &&  !TextUtils.isEmpty(request.countString)


        // Checks the shared lastRequest rather than the request argument, so a repeat is only
        // allowed after a request has been recorded and marked isCanDoubleHit.
        return  (lastRequest != null && lastRequest?.isCanDoubleHit == true) &&
                ((hasGiftEffects && hasRepeatGiftProduct) || isSpecialGift)
    }

    override suspend fun sendDoubleHit(
        request: GiftInfo.NormalGift,
        hitCount: Int,
        giftTransactionId: Long
    ): LiveRoomGiftSendGiftNormalGiftResponseBizModel? {
        // The log shows the product count, while the hitCount argument is what gets sent.
        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().log(
            "LiveRoomGiftSendGiftNormalGiftExecutor",
            "doExecuteHit",
            "hitCount = ${request.productIdCount.count}"
        )
        // The positional arguments put hitCount into repeatType and giftTransactionId into
        // transactionId; aiGenerateDetailId and songId are not sent on repeats.
        return getNetworkContract().sendNormalGift(
            request.liveId,
            request.receiverId,
            request.receiverIds,
            hitCount,
            request.scene,
            request.source,
            request.countString,
            giftTransactionId,
            request.giftReceiveStatus,
            Collections.singletonList(request.productIdCount),
            textGiftContent = request.textGiftContent
        )
    }

    /**
     * 发送普通礼物送礼请求
     */
    override suspend fun sendGift(request: GiftInfo.NormalGift): LiveRoomGiftSendGiftNormalGiftResponseBizModel? {
        // The whole request is serialized to JSON for the log.
        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().log(
            "LiveRoomGiftSendGiftNormalGiftExecutor",
            "doExecute",
            "request = ${JsonUtils2.toJson(request)}"
        )
        // The first send always uses repeatType 1 and transactionId 0.
        return getNetworkContract().sendNormalGift(
            liveId = request.liveId,
            targetUserId = request.receiverId,
            targetUserIds = request.receiverIds,
            repeatType = 1,
            scene = request.scene,
            source = request.source,
            countString = request.countString,
            transactionId = 0,
            giftReceiveStatus = request.giftReceiveStatus,
            productIdCountList = Collections.singletonList(request.productIdCount),
            aiGenerateDetailId = request.aiGenerateDetailId,
            textGiftContent = request.textGiftContent,
            songId = request.songId
        )
    }


    /**
     * 收集礼物效果列表（优先用 giftEffects 列表，兼容单个 giftEffect）
     */
    override fun buildGiftList(response: LiveRoomGiftSendGiftNormalGiftResponseBizModel): List<LiveGiftEffect?> {
        return when {
            // The list wins over the single effect, which is the reverse of the order
            // buildRepeatEffect uses.
            response.giftEffects.isNotEmpty() -> response.giftEffects
            response.hasGiftEffect() -> listOf(response.giftEffect)
            else -> arrayListOf()
        }
    }

    /**
     * 构建连打效果数据
     * @param request 当前送礼请求
     * @param response 送礼响应
     */
    open fun buildRepeatEffect(
        request: GiftInfo.NormalGift,
        response: LiveRoomGiftSendGiftNormalGiftResponseBizModel
    ): GiftResult.DoubleHitConfig? {
        // 获取第一个礼物效果
        val effect = if (response.hasGiftEffect()) {
            // Here the single effect takes priority; the list's first entry is only a fallback.
            response.giftEffect
        } else if (response.giftEffects.isNotEmpty()) {
            response.giftEffects.first()
        } else {
            return null
        }

        if (isPendingHit(response)) {
            // For pending hits, the response is changed in place so that it carries a repeat
            // product built from the request's price and product. Later price lookups and repeat
            // checks on this response then see that product.
            if (response.repeatGiftProduct == null) response.repeatGiftProduct =
                LiveRoomGiftGiftPanelNormalGiftProductBizModel()
            response.repeatGiftProduct?.apply {
                price = request.price
                productId = request.productIdCount.productId
                rawData = request.productIdCount.rawData
            }
        }
        // 获取连打配置
        val repeatEffect = effect?.liveGiftRepeatEffect
        if (effect == null || repeatEffect == null) {
            return null
        }
        // Falls back to the request price when no repeat product exists.
        val price = response.repeatGiftProduct?.price ?: request.price
        val maxRepeatCount = calcMaxRepeatCount(response, price)

        // The product id comes from request.productId, not from productIdCount.
        return GiftResult.DoubleHitConfig(
            repeatEffect.base,
            repeatEffect.step,
            maxRepeatCount,
            request.productId,
            effect.realTransactionId
        )
    }

    /**
     * 解析真实交易ID（特殊礼物类型优先取 giftEffects 第一个，其次取 giftEffect）
     */
    override fun getLocalTranslationId(response: LiveRoomGiftSendGiftNormalGiftResponseBizModel?): Long {
        val r = response ?: return 0L
        // Reads the source of the shared lastRequest, not anything in the response.
        val isSpecial = isSpecialGiftType()
        return when {
            // For these sources, the first list entry is used even when a single effect is also
            // present.
            isSpecial && r.giftEffects.isNotEmpty() -> r.giftEffects.first().realTransactionId
            r.hasGiftEffect() -> r.giftEffect?.realTransactionId ?: 0L
            else -> 0L
        }
    }

    /**
     * 判断当前请求来源是否为特殊礼物类型
     */
    fun isSpecialGiftType(): Boolean {
        // Only source values 8 and 7 count as special.
        return lastRequest?.source == SPECIAL_TYPE || lastRequest?.source == 7
    }
    /**
     * 构建送礼结果
     *
     * @param request 请求的 NormalGift
     * @param response 网络层返回的 DTO
     * @return GiftResult 表示成功或失败
     */
    override fun sendGiftRequest(request: GiftInfo.NormalGift, response: LiveRoomGiftSendGiftNormalGiftResponseBizModel): GiftResult {
        // Three outcomes: success, insufficient balance (falling back to an empty wallet model
        // when the response has none), or failure carrying the rcode and a message.
        return if (ResultCodes.INSTANCE.isSuccess(response.rcode)) {
            // 送礼成功，处理钱包、连击等逻辑
            notifyWalletChange(request, response)

            // A config is built even for a pending hit that cannot otherwise repeat;
            // buildRepeatEffect still returns null when there is no repeat effect.
            val repeatConfig = if (canSendDoubleHit(request, response) || isPendingHit(response)) {
                buildRepeatEffect(request, response)
            } else null
            // This runs after buildRepeatEffect, which can fill repeatGiftProduct, so these calls
            // read the updated response.
            GiftResult.Success(response, canSendDoubleHit(request, response), isPendingHit(response), repeatConfig)
        } else if (ResultCodes.INSTANCE.isBalanceInsufficient(response.rcode)) {
            // 余额不足
            val wallet = response.wallet ?: LiveRoomGiftSendGiftWalletBizModel()
            GiftResult.BalanceLack(wallet)
        } else {
            // 其他失败
            GiftResult.Failure(response.rcode, if (response.hasPrompt()) {
                "${response.prompt?.msg}"
            } else {
                // Used only when the response has no prompt.
                ResultCodes.INSTANCE.getResultMessage(response.rcode)
            })
        }
    }

    /**
     * 通知钱包变化（刷新本地并发通知事件）
     */
    open fun notifyWalletChange(request: GiftInfo.NormalGift, response: LiveRoomGiftSendGiftNormalGiftResponseBizModel) {
        // 如果响应包含 wallet 字段，则更新并通知
        val wallet = response.wallet
        // Without a wallet in the response, nothing is updated or posted.
        wallet?.let {
            // The session coin count is updated before the events are posted, so listeners
            // handling them can read the new balance.
            SessionManager.getInstance().updateCoin(it.coin)
            EventBus.getDefault().post(WalletRefreshEvent())
            EventBus.getDefault().post(GiftBalanceChangedEvent())
        }
    }

    /**
     * Adds nothing to the base class release.
     */
    override fun release() {
        super.release()
    }

}
