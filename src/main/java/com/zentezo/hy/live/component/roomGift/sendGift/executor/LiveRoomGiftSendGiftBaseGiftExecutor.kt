/*
 * Runs a gift send from validation through the network call to effects, tracking and RDS
 * reporting, and leaves the response-specific parts to subclasses through abstract hooks. A caller
 * first uses execute, which stores the last request and response. Later combo hits
 * (executeDoubleHit) and the delayed combo-end call (postDoubleHitEndRequest) build their request
 * from that stored response. All three entry points run their network work through fetch from the
 * main-scope base class. Every outcome is mapped to a GiftResult and reported through a
 * GiftSendCallback. release cancels the scope and clears the stored response, so combos fail until
 * the next successful execute.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.executor

import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.zentezo.hy.live.component.roomGift.sendGift.manager.capability.LiveRoomGiftSendGiftLanvoTixManager
import com.zentezo.hy.live.component.roomGift.sendGift.manager.capability.LiveRoomGiftSendGiftEffectManager
import com.zentezo.hy.live.component.roomGift.sendGift.manager.capability.LiveRoomGiftSendGiftRDSManager
import com.zentezo.hy.live.component.roomGift.sendGift.model.LiveRoomGiftSendGiftRdsModel
import com.zentezo.hy.live.component.roomGift.sendGift.scope.LiveRoomGiftSendGiftMainScope
import com.zentezo.hy.live.component.roomGift.sendGift.utils.LiveRoomGiftSendGiftLogUtil
import app.gift.send.GiftInfo
import com.zentezo.hy.basic.temp.live.bean.LiveGiftEffect
import app.gift.send.GiftResult
import app.gift.send.ResultCodes
import kotlinx.coroutines.cancel

/**
 * 礼物执行器基类
 * <p>
 * 提供礼物发送的通用流程：
 * 1. 请求前校验
 * 2. 礼物接口请求
 * 3. 礼物效果播放
 * 4. 打点上报
 * 5. RDS 请求/结果
 * <p>
 * 子类实现差异化的接口调用
 */
abstract class LiveRoomGiftSendGiftBaseGiftExecutor<T : GiftInfo, R : Any> : LiveRoomGiftSendGiftMainScope() {

    companion object {}

    /**
     * Both capability managers come from their get() accessors once, when the executor is
     * constructed, and are shared by all sends made through this instance.
     */
    protected val effectManager = LiveRoomGiftSendGiftEffectManager.get()
    protected val lanvoTixManager = LiveRoomGiftSendGiftLanvoTixManager.get()

    /** 上次礼物请求响应（用于连击） */
    protected var lastResponse: R? = null

    /** 上次礼物请求（用于连击） */
    protected var lastRequest: T? = null

    /** 礼物发送结果回调 */
    interface GiftSendCallback {
        /**
         * Each branch inside execute's validation check and result handling calls exactly one of
         * these three methods.
         */
        fun onSuccess(result: GiftResult.Success)
        fun onFailure(result: GiftResult.Failure)
        fun onBalanceLack(result: GiftResult.BalanceLack)
    }

    /**
     * Validates the request, then sends it through fetch and maps the response to a GiftResult.
     * Effects play only on Success. Every outcome, including a thrown error, is tracked and also
     * reported as an RDS result with repeatState 1.
     */
    fun execute(
        request: GiftInfo,
        rdsModel: LiveRoomGiftSendGiftRdsModel,
        callback: GiftSendCallback
    ) {
        // The cast to the subclass's T is unchecked, so a request of the wrong GiftInfo subtype is
        // not rejected at this point.
        @Suppress("UNCHECKED_CAST") val request = request as T
        val validation = validateRequest(request)
        if (!validation.isValid) {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().log(
               "LiveRoomGiftSendGiftBaseGiftExecutor",
                "execute",
                "beforeSend is not valid"
            )
            // A validation failure becomes code -1 with the validator's message, and nothing is
            // sent or reported to RDS.
            callback.onFailure(GiftResult.Failure(-1, validation.errorMessage))
            return
        }

        // lastRequest is stored before the send and is kept even if the send fails; this class
        // never reads it back.
        lastRequest = request

        // The RDS request report runs inside the block, so it happens just before sendGift and
        // only once validation has passed.
        fetch(
            block = {
                reportSendGiftRds(rdsModel, request)
                sendGift(request)
            },
            success = { response ->
                @Suppress("UNCHECKED_CAST") val response = response as R
                lastResponse = response
                val result = sendGiftRequest(request, response)

                val errorCode: Int
                val errorMessage: String?
                when (result) {
                    is GiftResult.Success -> {
                        // Success always uses code 0 and its message from ResultCodes, and these
                        // two values go to the RDS result report below.
                        errorCode = 0
                        errorMessage = ResultCodes.INSTANCE.getResultMessage(0)
                        // The first send plays its effect with hit state 1; scheduleSuccessDelay
                        // may later replay it with state 3.
                        playGiftEffect(request, response, 1)
                        scheduleSuccessDelay(request, response, result)
                        trackGiftSendResult(request, response, true, 0)
                        callback.onSuccess(result)
                    }

                    is GiftResult.BalanceLack -> {
                        // Balance shortage is fixed to code 1, distinct from both success (0) and
                        // the -1 used for local and transport failures.
                        errorCode = 1
                        errorMessage = ResultCodes.INSTANCE.getResultMessage(1)
                        trackGiftSendResult(request, response, false, 1)
                        callback.onBalanceLack(result)
                    }

                    is GiftResult.Failure -> {
                        // A server-side failure keeps its own code and message, which flow
                        // unchanged into tracking and the RDS result.
                        errorCode = result.code
                        errorMessage = result.message
                        trackGiftSendResult(request, response, false, result.code)
                        callback.onFailure(result)
                    }
                }

                reportSendGiftRdsResult(
                    rdsModel,
                    request,
                    isHit = canSendDoubleHit(request, response),
                    isGet = isPendingHit(response),
                    repeatState = 1,
                    errorCode = errorCode,
                    errorMessage = errorMessage
                )
            },
            error = { error ->
                trackGiftSendResult(request, null, false, -1)
                reportSendGiftRdsResult(rdsModel, request, false, false, 1, -1, error.message)
                callback.onFailure(GiftResult.Failure(-1, error.message ?: "Unknown error", error))
            }
        )
    }

    /**
     * 执行连击发送
     */
    fun executeDoubleHit(
        doubleHitCount: Int,
        repeatState: Int,
        rdsModel: LiveRoomGiftSendGiftRdsModel?,
        callback: GiftSendCallback
    ) {
        // Sends one combo hit built from the stored response, not from a new user request.
        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().log(
            "LiveRoomGiftSendGiftBaseGiftExecutor",
            "executeDoubleHit",
            "repeatState = $repeatState, doubleHitCount = $doubleHitCount"
        )

        // A local copy lets the null check smart-cast, so the rest of the method works on a
        // non-null response.
        val lastResp = lastResponse
        if (lastResp == null) {
            callback.onFailure(
                GiftResult.Failure(-1, "lastResp is null")
            )
            return
        }

        // The hit request is rebuilt from the last response plus the new count; a null result
        // means the subclass could not build one.
        val doubleHitRequest = buildDoubleHitRequest(lastResp, doubleHitCount)
        if (doubleHitRequest == null) {
            callback.onFailure(
                GiftResult.Failure(-1, "request is null")
            )
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().log(
               "LiveRoomGiftSendGiftBaseGiftExecutor",
                "executeDoubleHit",
                "request is null"
            )
            return
        }

        // The hit goes through if either check allows it. For example, canSendDoubleHit false with
        // isPendingHit true still sends.
        if (!canSendDoubleHit(doubleHitRequest, lastResp) && !isPendingHit(lastResp)) {
            callback.onFailure(GiftResult.Failure(-1, "Cannot send hit gift"))
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().log(
               "LiveRoomGiftSendGiftBaseGiftExecutor",
                "executeDoubleHit",
                "Cannot send hit gift"
            )
            return
        }

        // A pending hit always sends 0L; otherwise the subclass supplies the id, which also
        // defaults to 0L.
        val localTranslationId = if (isPendingHit(lastResp)) 0L else getLocalTranslationId(lastResp)

        // Unlike execute, this path updates neither lastResponse nor lastRequest, so every hit
        // builds from the response of the last successful execute.
        fetch(
            block = {
                sendDoubleHit(doubleHitRequest, repeatState, localTranslationId)
            },
            success = { response: Any? ->
                @Suppress("UNCHECKED_CAST") val response = response as R
                val result = sendGiftRequest(doubleHitRequest, response)
                val errorCode: Int
                val errorMessage: String?
                when (result) {
                    is GiftResult.Success -> {
                        // A hit shares the result codes of execute, but only special gifts replay
                        // the effect here.
                        errorCode = 0
                        errorMessage = ResultCodes.INSTANCE.getResultMessage(0)
                        if (result.isSpecialGift) {
                            playGiftEffect(doubleHitRequest, response, 1)
                            scheduleSuccessDelay(doubleHitRequest, response, result)
                        }
                        trackGiftSendResult(doubleHitRequest, response, true, 0)
                        callback.onSuccess(result)
                    }

                    is GiftResult.BalanceLack -> {
                        // The hit's shortage and failure branches mirror execute, using
                        // doubleHitRequest for tracking.
                        errorCode = 1
                        errorMessage = ResultCodes.INSTANCE.getResultMessage(1)
                        trackGiftSendResult(doubleHitRequest, response, false, 1)
                        callback.onBalanceLack(result)
                    }

                    is GiftResult.Failure -> {
                        errorCode = result.code
                        errorMessage = result.message
                        trackGiftSendResult(doubleHitRequest, response, false, result.code)
                        callback.onFailure(result)
                    }
                }

                reportSendGiftRdsResult(
                    rdsModel,
                    doubleHitRequest,
                    isHit = canSendDoubleHit(doubleHitRequest, response),
                    isGet = isPendingHit(response),
                    repeatState = repeatState,
                    errorCode = errorCode,
                    errorMessage = errorMessage
                )
            },
            error = { error ->
                trackGiftSendResult(doubleHitRequest, null, false, -1)
                reportSendGiftRdsResult(rdsModel, doubleHitRequest, false, false, repeatState, -1, error.message)
                callback.onFailure(
                    GiftResult.Failure(-1, error.message ?: "Hit gift failed", error)
                )
            }
        )
    }

    /**
     * 连击结束请求（静默）
     */
    fun postDoubleHitEndRequest(
        doubleHitCount: Int,
        repeatState: Int,
        callback: GiftSendCallback
    ) {
        // Applies the same three pre-checks as executeDoubleHit, and the callback is used only
        // when one of them fails.
        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().log(
            "LiveRoomGiftSendGiftBaseGiftExecutor",
            "postDoubleHitEndRequest",
            "repeatState = $repeatState, doubleHitCount = $doubleHitCount"
        )

        // As in executeDoubleHit, a missing stored response fails at once with code -1.
        val lastResp = lastResponse
        if (lastResp == null) {
            callback.onFailure(GiftResult.Failure(-1, "lastResp is null"))
            return
        }

        // The end request is built the same way as a normal hit, from the stored response and the
        // final count.
        val doubleHitRequest = buildDoubleHitRequest(lastResp, doubleHitCount)
        if (doubleHitRequest == null) {
            callback.onFailure(GiftResult.Failure(-1, "request is null"))
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().log(
              "LiveRoomGiftSendGiftBaseGiftExecutor",
                "postDoubleHitEndRequest",
                "request is null"
            )
            return
        }

        // Uses the same gate as a hit: either condition lets the end request through.
        if (!canSendDoubleHit(doubleHitRequest, lastResp) && !isPendingHit(lastResp)) {
            callback.onFailure(GiftResult.Failure(-1, "Cannot send hit gift"))
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().log(
               "LiveRoomGiftSendGiftBaseGiftExecutor",
                "postDoubleHitEndRequest",
                "Cannot send hit gift"
            )
            return
        }

        // The translation id follows the same rule as executeDoubleHit: 0L for a pending hit,
        // otherwise the subclass value.
        val localTranslationId = if (isPendingHit(lastResp)) 0L else getLocalTranslationId(lastResp)

        // The end call is posted to the main thread with a 2000 ms delay, the same delay
        // scheduleSuccessDelay uses.
        TaskExecutor.postDelayedToMain({
            // Only a block is passed to fetch, so this call gets no success or error handling
            // here: no tracking, no RDS result and no callback.
            fetch(
                block = { sendDoubleHit(doubleHitRequest, repeatState, localTranslationId) }
            )
        }, 2000L)
    }

    /**
     * 取消协程并清空上次响应
     */
    open fun release() {
        // Cancels the coroutine scope that fetch calls run under.
        scope.cancel()
        // With lastResponse cleared, both combo entry points fail with "lastResp is null" until
        // execute stores a new response; lastRequest is left as it is.
        lastResponse = null
    }

    // ========== 子类实现 ==========
    protected open fun validateRequest(request: T): ValidationResult {
        // By default every request passes; subclasses override this to reject one with
        // ValidationResult.invalid.
        return ValidationResult.valid()
    }

    /** 发送礼物请求 */
    protected abstract suspend fun sendGift(request: T): R?

    /** 发送连击请求 */
    protected abstract suspend fun sendDoubleHit(
        request: T,
        repeatState: Int,
        localTranslationId: Long
    ): R?

    /** 构建连击请求 */
    protected abstract fun buildDoubleHitRequest(response: R, doubleHitCount: Int): T?

    /** 判断是否可以连击 */
    protected abstract fun canSendDoubleHit(request: T, response: R): Boolean

    /** 判断是否待命中 */
    protected abstract fun isPendingHit(response: R): Boolean

    /** 获取本地飘屏 ID */
    protected open fun getLocalTranslationId(response: R?): Long = 0L

    /** 礼物发送结果处理 */
    protected abstract fun sendGiftRequest(request: T, response: R): GiftResult

    /** 构建礼物列表 */
    protected abstract fun buildGiftList(response: R): List<LiveGiftEffect?>

    /** 礼物发送结果打点后的回调（子类可以覆写） */
    protected open fun onGiftSent(request: T, response: R?, isSuccess: Boolean, errorCode: Int) {}

    /**
     * Plays the effects built from the response; null entries in the subclass's list are dropped
     * before posting.
     */
    protected fun playGiftEffect(request: T, response: R, repeatState: Int) {
        val giftList = buildGiftList(response)
        val isPendingHit = isPendingHit(response)
        // A request with more than one receiver is posted as a batch. For example, three
        // receiverIds gives isBatch true, and one gives false.
        val isMultiSelected = request.receiverIds.size > 1
        effectManager.postGiftAnimation(
            liveId = request.liveId,
            effects = giftList.filterNotNull(),
            hitState = repeatState,
            isSpecialRepeat = isPendingHit,
            isBatch = isMultiSelected
        )
    }

    /**
     * Replays the effect with hit state 3 after 2000 ms, but only when the result says no further
     * combo is possible.
     */
    protected fun scheduleSuccessDelay(request: T, response: R, result: GiftResult.Success) {
        if (!result.canDoubleHit) {
            TaskExecutor.postDelayedToMain({
                playGiftEffect(request, response, 3)
            }, 2000L)
        }
    }

    /**
     * Called on every outcome, including transport errors where response is null, so onGiftSent
     * overrides must handle a null response.
     */
    protected fun trackGiftSendResult(
        request: T,
        response: R?,
        isSuccess: Boolean,
        errorCode: Int
    ) {
        // The success report runs even on failure; isSuccess and errorCode carry the real outcome.
        lanvoTixManager.reportGiftSuccess(
            request.groupId,
            request.productId,
            request.isAllAwardFull,
            request.liveId,
            request.price,
            request.receiverIds,
            request.receiverId,
            request.countString,
            isSuccess,
            errorCode
        )

        // 上报礼物发送打点
        lanvoTixManager.reportGiftSend(
            request.liveId,
            request.receiverIds,
            request.countString
        )

        // 子类扩展
        onGiftSent(request, response, isSuccess, errorCode)
    }

    // ========== RDS 请求/结果 ==========

    protected fun reportSendGiftRds(rds: LiveRoomGiftSendGiftRdsModel, request: T) {
        // The request-phase RDS event always sends repeatState 1, and its count comes from
        // getHitCount.
        val counts = getHitCount(request)
        LiveRoomGiftSendGiftRDSManager.get().trackSendGiftRequest(
            rds.countString,
            rds.targetUserId,
            rds.liveId,
            rds.productId,
            rds.message,
            rds.description,
            rds.title.toString(),
            rds.giftReceiveStatus,
            rds.quantity,
            rds.repeatCount,
            1,
            counts,
            rds.rawData.toString(),
            rds.amount
        )
    }

    /**
     * rds is nullable because executeDoubleHit accepts a null model; in that case nothing is
     * reported.
     */
    protected fun reportSendGiftRdsResult(
        rds: LiveRoomGiftSendGiftRdsModel?,
        request: T,
        isHit: Boolean,
        isGet: Boolean,
        repeatState: Int,
        errorCode: Int,
        errorMessage: String?
    ) {
        // The hit count is computed before the null check, but it is used only when rds is
        // present.
        val hitCount = getHitCount(request)
        rds?.let {
            LiveRoomGiftSendGiftRDSManager.get().trackSendGiftRequestResult(
                it.countString,
                it.targetUserId,
                it.liveId,
                it.productId,
                it.message,
                it.description,
                it.title.toString(),
                it.giftReceiveStatus,
                it.quantity,
                it.repeatCount,
                repeatState,
                hitCount,
                it.rawData.toString(),
                it.amount,
                if (isHit) 1 else 0,
                if (isGet) 1 else 0,
                errorCode,
                errorMessage.toString()
            )
        }
    }

    /**
     * Derives the count by request type: a NormalGift with productIdCount.count 5 gives 5, a
     * ParcelUse gives its repeatCount, and a DecorationGift always gives 1. With no else branch,
     * these three cases must cover every GiftInfo subtype.
     */
    protected fun getHitCount(request: GiftInfo): Int = when (request) {
        is GiftInfo.NormalGift -> request.productIdCount.count
        is GiftInfo.ParcelUse -> request.repeatCount
        is GiftInfo.DecorationGift -> 1
    }

    /**
     * Returned by validateRequest. errorMessage defaults to empty, so valid() carries no message,
     * and only invalid supplies the text that execute forwards in its failure.
     */
    data class ValidationResult(val isValid: Boolean, val errorMessage: String = "") {
        companion object {
            fun valid() = ValidationResult(true)
            fun invalid(message: String) = ValidationResult(false, message)
        }
    }
}
