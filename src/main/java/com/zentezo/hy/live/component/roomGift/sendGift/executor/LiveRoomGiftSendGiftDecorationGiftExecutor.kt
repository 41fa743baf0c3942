/*
 * Sends decoration-gift requests through a network service created on first use and turns each
 * response into a GiftResult. validateRequest checks the ids, sendGift and sendDoubleHit make the
 * network call, and sendGiftRequest sorts the response code into Success, BalanceLack or Failure.
 * On success, handleWalletUpdate copies the returned coin balance into the session and posts
 * wallet refresh events. It also passes any blind-box results to the UI as one event. The
 * double-hit config comes from the first gift effect and, like the next hit request, uses the
 * lastRequest inherited from the base class.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.executor

import com.zentezo.hy.basic.temp.live.bean.LiveGiftEffect
import com.zentezo.hy.live.component.roomGift.effectGift.event.LiveRoomGiftGiftEffectDecorationBlindBoxEffectEvent
import com.zentezo.hy.live.component.roomGift.sendGift.executor.LiveRoomGiftSendGiftBaseGiftExecutor.ValidationResult
import com.zentezo.hy.live.component.roomGift.sendGift.network.LiveRoomGiftSendGiftNetworkService
import com.zentezo.hy.live.component.roomGift.sendGift.network.contract.LiveRoomGiftSendGiftNetworkContract
import com.zentezo.hy.live.component.roomGift.sendGift.network.model.LiveRoomGiftSendGiftSendDecorationBizModel
import com.zentezo.hy.live.component.roomGift.sendGift.network.model.LiveRoomGiftSendGiftWalletBizModel
import com.zentezo.hy.live.component.roomGift.sendGift.uiState.LiveRoomGiftSendGiftBlindBoxResultUiState
import com.zentezo.hy.live.component.roomGift.sendGift.utils.LiveRoomGiftSendGiftLogUtil
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import app.text.JsonUtils2 as JsonUtil
import wallet.GiftBalanceChangedEvent
import org.greenrobot.eventbus.EventBus
import app.gift.send.GiftInfo
import app.gift.send.GiftResult
import app.gift.send.ResultCodes
import live.model.WalletRefreshEvent

/**
 * 礼物执行器 - 装饰礼物
 *
 * 功能特性：
 * - 发送装饰礼物请求
 * - 支持连击
 *
 */
open class LiveRoomGiftSendGiftDecorationGiftExecutor : LiveRoomGiftSendGiftBaseGiftExecutor<GiftInfo.DecorationGift, LiveRoomGiftSendGiftSendDecorationBizModel>() {

    companion object {
        private const val TAG = "LiveRoomGiftSendGiftDecorationGiftExecutor"
    }

    /**
     * 网络服务
     */
    private val mNetworkService: LiveRoomGiftSendGiftNetworkContract by lazy {
        // Built on the first sendGift or sendDoubleHit call and then reused for every request this
        // executor sends.
        LiveRoomGiftSendGiftNetworkService()
    }

    /**
     * 校验请求参数
     *
     * @param request 装饰礼物请求
     * @return 参数校验结果
     */
    override fun validateRequest(request: GiftInfo.DecorationGift): ValidationResult {
        // Ids of zero or below fail. liveId is checked first, so a request with liveId 0 and
        // productId 0 reports only "Invalid liveId".
        if (request.liveId <= 0) {
            return ValidationResult.invalid("Invalid liveId")
        }

        if (request.productId <= 0) {
            return ValidationResult.invalid("Invalid productId")
        }

        return ValidationResult.valid()
    }

    /**
     * 判断是否需要刷新装饰缓存
     *
     * @param response 发送装饰响应
     * @return true 表示需要刷新,false 表示不需要
     */
    override fun isPendingHit(response: LiveRoomGiftSendGiftSendDecorationBizModel): Boolean {
        // TODO: 根据礼物状态判断
        return false
    }

    /**
     * 判断是否需要重复发送
     *
     * @param request 礼物请求
     * @param response 发送礼物响应
     * @return true 表示需要重复发送,false 表示不需要
     */
    override fun canSendDoubleHit(
        request: GiftInfo.DecorationGift,
        response: LiveRoomGiftSendGiftSendDecorationBizModel
    ): Boolean {
        // TODO: 检查是否还有剩余连击
        return false
    }

    /**
     * 构建下一次请求
     *
     * @param lastResponse 上一次响应
     * @param repeatState 连击状态
     * @return 下一次请求(沿用上一次请求)
     */
    override fun buildDoubleHitRequest(
        lastResponse: LiveRoomGiftSendGiftSendDecorationBizModel,
        repeatState: Int
    ): GiftInfo.DecorationGift? {
        // Returns the stored lastRequest unchanged, so the next hit repeats the same live,
        // product, type and receivers. lastResponse and repeatState are not read, and the result
        // is null when nothing is stored.
        return lastRequest
    }

    /**
     * 发送装饰请求
     *
     * @param request 装饰请求
     * @return 响应数据
     */
    override suspend fun sendGift(request: GiftInfo.DecorationGift): LiveRoomGiftSendGiftSendDecorationBizModel? {
        // 输出日志
        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(TAG, "doExecute", "request = ${JsonUtil.toJson(request)}")
        // The request is logged as JSON under the label doExecute, and the service's result, null
        // included, goes straight back to the caller.
        return mNetworkService.sendNormalDecoration(
            liveId = request.liveId,
            productId = request.productId,
            type = request.type,
            receiverUserIds = request.receiverIds
        )
    }

    /**
     * 发送装饰连击请求
     *
     * @param request 礼物请求
     * @param repeatState 连击状态
     * @param giftTimestamp 礼物时间戳
     * @return 响应数据
     */
    override suspend fun sendDoubleHit(
        request: GiftInfo.DecorationGift,
        repeatState: Int,
        giftTimestamp: Long
    ): LiveRoomGiftSendGiftSendDecorationBizModel? {
        // 输出日志
        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(TAG, "doExecuteHit", "repeatState = $repeatState")

        // Makes the same call with the same four fields as sendGift. repeatState only appears in
        // the log, and giftTimestamp is not read.
        return mNetworkService.sendNormalDecoration(
            liveId = request.liveId,
            productId = request.productId,
            type = request.type,
            receiverUserIds = request.receiverIds
        )
    }

    /**
     * 获取礼物特效列表
     *
     * @param response 礼物响应
     * @return 礼物特效列表
     */
    override fun buildGiftList(response: LiveRoomGiftSendGiftSendDecorationBizModel): List<LiveGiftEffect> {
        return response.liveGiftEffectList
    }

    /**
     * 构建连击配置
     *
     * @param response 礼物响应
     * @return 连击配置
     */
    open fun buildDoubleHitConfig(response: LiveRoomGiftSendGiftSendDecorationBizModel): GiftResult.DoubleHitConfig? {

        // Only the first effect is read. An empty list gives null, and a first effect without a
        // repeat effect also gives null through the early return out of the whole function.
        return if (response.liveGiftEffectList.isNotEmpty()) {
            val first = response.liveGiftEffectList.first()
            val repeatEffect = first.liveGiftRepeatEffect
            if (repeatEffect == null) {
                return null
            }

            // The effect's base and step are passed on as they are. The product id
            // is 0 when no request is stored.
            GiftResult.DoubleHitConfig(
                repeatEffect.base,
                repeatEffect.step,
                0,// TODO 到时补上
                lastRequest?.productId ?: 0L,
                response.liveGiftEffectList.first().transactionId
            )
        } else {
            null
        }

    }

    /**
     * 构建发送结果
     *
     * @param request 礼物请求
     * @param response 礼物响应
     * @return 结果
     */
    override fun sendGiftRequest(
        request: GiftInfo.DecorationGift,
        response: LiveRoomGiftSendGiftSendDecorationBizModel
    ): GiftResult {

        // Success is checked before balance shortage, and only the success branch touches the
        // wallet and posts events. doubleInfo is built only when canSendDoubleHit is true, and the
        // same check is asked again for the flag.
        return if (ResultCodes.INSTANCE.isSuccess(response.code)) {
            handleWalletUpdate(request, response)
            var doubleInfo: GiftResult.DoubleHitConfig? = null

            if (canSendDoubleHit(request, response)) {
                doubleInfo = buildDoubleHitConfig(response)
            }

            GiftResult.Success(
                response,
                canSendDoubleHit(request, response),
                isPendingHit(response),
                doubleInfo
            )
        } else if (ResultCodes.INSTANCE.isBalanceInsufficient(response.code)) {// 余额不足
            // A response with no wallet still yields BalanceLack, with a newly made default wallet
            // model.
            GiftResult.BalanceLack(wallet = response.wallet ?: LiveRoomGiftSendGiftWalletBizModel())
        } else {
            // The message is the prompt's msg as text when a prompt is present; otherwise it is
            // the text ResultCodes gives for the code.
            GiftResult.Failure(
                code = response.code,
                message = if (response.prompt != null) response.prompt?.msg.toString() else ResultCodes.INSTANCE.getResultMessage(response.code)
            )
        }
    }

    /**
     * 处理响应
     */
    override fun onGiftSent(
        request: GiftInfo.DecorationGift,
        response: LiveRoomGiftSendGiftSendDecorationBizModel?,
        success: Boolean,
        repeatState: Int
    ) {
    }

    open fun handleWalletUpdate(
        request: GiftInfo.DecorationGift,
        response: LiveRoomGiftSendGiftSendDecorationBizModel
    ) {
        // The session coin is set before the two refresh events are posted, so subscribers that
        // read the session see the new balance.
        response.wallet?.let {
            SessionManager.getSessionHelper().updateCoin(it.coin)
            EventBus.getDefault().post(WalletRefreshEvent())
            EventBus.getDefault().post(GiftBalanceChangedEvent())
        }

        // Blind-box results are shown whether or not the response carried a wallet.
        showBlindBoxResults(request = request, response = response)
    }

    /**
     * 展示盲盒礼物结果
     *
     * @param request 礼物请求(包含发送端信息)
     * @param response 礼物响应(包含接收端信息)
     */
    private fun showBlindBoxResults(
        request: GiftInfo.DecorationGift,
        response: LiveRoomGiftSendGiftSendDecorationBizModel
    ) {
        // 如果盲盒结果列表为空，直接返回
        if (response.blindBoxResultList.isEmpty()) {
            return
        }

        // Each blind-box entry becomes one UI state, and the whole list goes out in a single event
        // after the mapping.
        val effects = response.blindBoxResultList.map { blindBox ->
            LiveRoomGiftSendGiftBlindBoxResultUiState().apply {
                liveId = request.liveId
                type = request.type
                productId = request.productId
                receiverUser = blindBox.receiverUserInfo
                probability = blindBox.probability
                blindBoxCoin = blindBox.blindBoxCoin
                // The UI timestamp is taken from the request's groupId, so every entry from one
                // send shares it.
                timestamp = request.groupId
                // Entries without decoration info get 0 for product id, type and value, and null
                // for name, resource URL and validity time.
                decorationProductId = blindBox.decorationInfo?.productID ?: 0L
                name = blindBox.decorationInfo?.name
                decorationType = blindBox.decorationInfo?.decorationType ?: 0
                resourceUrl = blindBox.decorationInfo?.resourceURL
                value = blindBox.decorationInfo?.value ?: 0
                validityTime = blindBox.decorationInfo?.validityTime

                // True only when exactly one receiver id was sent; none, or two or more, give
                // false.
                singleReceiver = request.receiverIds.size == 1
                // Reads the decorationType assigned above, so it must stay after that line.
                // Missing decoration info gives type 0 and so false.
                vipEffect = (decorationType == 4)
            }
        }

        EventBus.getDefault().post(LiveRoomGiftGiftEffectDecorationBlindBoxEffectEvent(effects))

    }

    override fun release() {
        super.release()
    }
}
