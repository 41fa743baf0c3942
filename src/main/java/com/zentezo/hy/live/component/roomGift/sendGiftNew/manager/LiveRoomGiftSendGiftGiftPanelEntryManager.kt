/*
 * Runs a gift-send request from the gift panel through a fixed chain of checks (login, balance,
 * receivers, pre-processors) and then sends it by gift type: normal, parcel or decoration. The
 * public entry point is handle. A pre-processor may take over the request and resume it later
 * through a callback that re-enters the same sending step. Decoration gifts run an asynchronous
 * request, and mProgressActivity remembers which activity shows the progress dialog until a
 * callback hides it. release cancels the inherited main scope and frees the decoration use case.
 */
package com.zentezo.hy.live.component.roomGift.sendGiftNew.manager

import android.app.Activity
import android.content.Context

import com.zentezo.hy.basic.temp.live.bean.LiveParcelProduct
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.live.component.common.base.LiveBaseMainScope
import com.zentezo.hy.live.component.roomGift.giftPanel.lanvoTix.LiveRoomGiftGiftPanelLanvoTixService
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelSelectedGiftBean
import com.zentezo.hy.live.component.roomGift.giftPanelNew.event.LiveRoomGiftGiftPanelShowGiftGuideTipsEvent
import com.zentezo.hy.live.component.roomGift.giftPanelNew.manager.LiveRoomGiftGiftPanelEntranceManager
import com.zentezo.hy.live.component.roomGift.sendGift.useCase.LiveRoomGiftSendGiftDecorationGiftUseCase
import com.zentezo.hy.live.component.roomGift.sendGift.useCase.LiveRoomGiftSendGiftDecorationResultUseCase
import com.zentezo.hy.live.component.roomGift.sendGift.utils.LiveRoomGiftSendGiftLogUtil
import com.zentezo.hy.live.component.roomGift.smallEffect.util.SmallEffectBalanceUtil

import account.AccountSession

import activitystack.TopActivityManager

import balance.GiftBalanceUtil

import giftsend.GiftSendParams
import giftsend.GiftSendRequest

import normalgift.NormalGiftSender

import kotlinx.coroutines.cancel

/**
 * 送礼管理类
 */
class LiveRoomGiftSendGiftGiftPanelEntryManager(
    private val context: Context
) : LiveBaseMainScope() {

    /**
     * Obtained once when the manager is built; step 4 of handle goes through it.
     */
    private val preProcessorManager = LiveRoomGiftSendGiftPreProcessorManager.get()

    /**
     * Lazy, so these use cases are only created when a decoration gift is first sent, or when
     * release touches the send use case.
     */
    private val mSendDecorationUseCase: LiveRoomGiftSendGiftDecorationGiftUseCase by lazy {
        LiveRoomGiftSendGiftDecorationGiftUseCase()
    }

    private val mSendDecorationResultUseCase: LiveRoomGiftSendGiftDecorationResultUseCase by lazy {
        LiveRoomGiftSendGiftDecorationResultUseCase()
    }

    /**
     * Non-null only between showProgress and hideProgress, and only when the top activity was a
     * BaseActivity.
     */
    private var mProgressActivity: BaseActivity? = null

    companion object {
        private const val TAG = "LiveRoomGiftSendGiftNewArchitectureChain"
    }

    /**
     * 处理送礼请求
     */
    fun handle(params: GiftSendRequest) {
        val giftItem = params.selectedGift
        val requestParams = params.sendParams

        // Both parts are required because every later step reads fields from both; a missing one
        // stops the request with only a warning.
        if (giftItem == null || requestParams == null) {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().warn(
                TAG, "handle", "礼物或请求参数为空"
            )
            return
        }

        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(
            TAG,
            "handle",
            "handle: giftId=${giftItem.giftId}, giftType=${giftItem.giftType}, receiverCount=${requestParams.receivers.size}"
        )

        // 1. 检查登录状态
        if (!AccountSession.isLoggedIn()) {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().warn(TAG, "handle", "用户未登录")
            return
        }

        // 2. 检查余额
        if (!checkBalance(params, giftItem, requestParams)) {
            return
        }

        // 3. 检查收礼人
        if (!checkReceivers(giftItem, requestParams)) {
            return
        }

        // 4. 前置处理器处理，处理完成后经回调继续发送
        val handled = preProcessorManager.process(
            context,
            giftItem,
            requestParams,
            params.simpleUid
        ) {
            sendGift(params, giftItem, requestParams, it)
        }

        if (handled) {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().warn(
                TAG, "handle", "礼物被前置处理器处理"
            )
            return
        }

        // 5. 发送礼物
        sendGift(params, giftItem, requestParams, null)
    }

    /**
     * 检查余额
     */
    private fun checkBalance(
        params: GiftSendRequest,
        giftItem: LiveRoomGiftGiftPanelSelectedGiftBean,
        requestParams: GiftSendParams
    ): Boolean {
        // Zero receivers count as one, so giftCount 3 with no receivers needs 3 units, and with 2
        // receivers needs 6.
        val processedReceivers = requestParams.receivers.size.coerceAtLeast(1)
        val giftPrice = giftItem.unitPrice
        val needCoin = requestParams.giftCount * processedReceivers

        // A negative comparison result is treated as insufficient balance. The logged amount
        // multiplies the unit count by the unit price, for example 6 × 10 = 60.
        if (GiftBalanceUtil.compareBalance(needCoin, giftPrice) < 0) {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(
                TAG, "checkBalance", "余额不足: need=${needCoin * giftPrice}"
            )
            // The lack is handled here (recharge flow, dialog, report) before false stops handle.
            handleBalanceLack(params.simpleUid, requestParams, giftItem)
            return false
        }
        return true
    }

    /**
     * 检查收礼人，发给自己的包裹礼物无需选择收礼人
     */
    private fun checkReceivers(
        giftItem: LiveRoomGiftGiftPanelSelectedGiftBean,
        requestParams: GiftSendParams
    ): Boolean {
        // An empty list is only accepted for a parcel gift whose product targets the sender; a
        // null parcelProduct counts as not self-targeted.
        if (requestParams.receivers.isEmpty()) {
            val isParcelSelf = giftItem.isParcelGift() &&
                    giftItem.parcelProduct?.targetType == LiveParcelProduct.TARGET_TYPE_SELF

            if (!isParcelSelf) {
                LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(
                    TAG, "checkReceivers", "未选中收礼人"
                )
                // Posts an event asking the panel to show its guide tips instead of sending.
                LiveRoomGiftGiftPanelShowGiftGuideTipsEvent.post()
                return false
            }
        }
        return true
    }

    /**
     * 处理余额不足
     */
    private fun handleBalanceLack(
        simpleUid: Long,
        giftSendParams: GiftSendParams,
        selectedGiftBean: LiveRoomGiftGiftPanelSelectedGiftBean
    ) {
        val currency = selectedGiftBean.unitPrice
        // The unit price is passed as the currency argument. The dialog below is only shown when
        // this call returns false and the context is a BaseActivity.
        val result = SmallEffectBalanceUtil.tryHandleBalanceLack(
            context,
            true,
            currency,
            simpleUid,
            "send_gift"
        )

        if (!result && context is BaseActivity) {
            // Uses the same count as checkBalance, with zero receivers treated as one.
            val giftNeed = giftSendParams.giftCount * giftSendParams.receivers.size.coerceAtLeast(1)
            val price = selectedGiftBean.currencyType
            val text = GiftBalanceUtil.buildBalanceLackText(context, giftNeed, price, -1)
            GiftBalanceUtil.showBalanceLackDialog(context, selectedGiftBean.giftId, text, 3)
        }

        // 上报埋点
        runCatching {
            LiveRoomGiftGiftPanelLanvoTixService.get().reportLiveGiftSuccessCustomEvent(
                selectedGiftBean.giftName,
                selectedGiftBean.giftId,
                giftSendParams.sourceType,
                simpleUid,
                selectedGiftBean.unitPrice,
                giftSendParams.receivers,
                giftSendParams.liveId,
                giftSendParams.giftCount,
                2,
                0
            )
        }.getOrElse {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().error(TAG, "handleBalanceLack", "上报余额不足埋点失败", it)
        }
    }

    /**
     * 发送礼物
     */
    private fun sendGift(
        params: GiftSendRequest,
        selectedGiftBean: LiveRoomGiftGiftPanelSelectedGiftBean,
        giftSendParams: GiftSendParams,
        preProcessorResult: String?
    ) {
        // Sending needs an Activity context; otherwise the request is dropped with a warning after
        // all checks have passed.
        val activity = context as? Activity
        if (activity == null) {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().warn(
                TAG, "sendGift", "Context不是Activity"
            )
            return
        }

        when {
            selectedGiftBean.isNormalGift() -> sendNormalGift(params, selectedGiftBean, giftSendParams, preProcessorResult)
            selectedGiftBean.isParcelGift() -> sendParcelGift(params, selectedGiftBean, giftSendParams)
            selectedGiftBean.isDecorationGift() -> setDecorationGift(params, selectedGiftBean, giftSendParams)
            else -> {
                LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().warn(
                    TAG, "sendGift", "未知礼物类型: ${selectedGiftBean.giftType}"
                )
            }
        }
    }

    /**
     * 发送普通礼物
     */
    private fun sendNormalGift(
        params: GiftSendRequest,
        selectedGiftBean: LiveRoomGiftGiftPanelSelectedGiftBean,
        giftSendParams: GiftSendParams,
        preProcessorResult: String?
    ) {
        // A normal gift without product data is logged and dropped, and notifySent is not called.
        val normalGift = selectedGiftBean.normalProduct ?: run {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().warn(
                TAG, "sendNormalGift", "普通礼物数据为空"
            )
            return
        }

        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(
            TAG, "sendNormalGift", "发送普通礼物: giftId=${normalGift.productId}"
        )

        // The request is notified only after the send call returns.
        NormalGiftSender.send(normalGift)
        params.notifySent()
    }

    /**
     * 发送包裹礼物
     */
    private fun sendParcelGift(
        params: GiftSendRequest,
        selectedGiftBean: LiveRoomGiftGiftPanelSelectedGiftBean,
        giftSendParams: GiftSendParams
    ) {
        val parcelGift = selectedGiftBean.parcelProduct ?: run {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().warn(
                TAG, "sendParcelGift", "包裹礼物数据为空"
            )
            return
        }

        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(
            TAG, "sendParcelGift", "发送包裹礼物: itemId=${parcelGift.itemId}"
        )

        // After logging, the parcel path only notifies the request.
        params.notifySent()
    }

    /**
     * 设置装扮礼物
     */
    private fun setDecorationGift(
        params: GiftSendRequest,
        selectedGiftBean: LiveRoomGiftGiftPanelSelectedGiftBean,
        giftSendParams: GiftSendParams
    ) {
        // A missing decoration payload stops here, before any progress dialog is shown.
        val decorationGift = selectedGiftBean.decorationGift ?: run {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().warn(
                TAG, "setDecorationGift", "装扮礼物数据为空"
            )
            return
        }

        // The progress dialog goes on whatever activity is on top now. Each completion callback
        // hides it on that same activity.
        showProgress()

        mSendDecorationUseCase.sendDecorationGift(
            params.simpleUid,
            decorationGift.giftId,
            decorationGift.decorationType,
            giftSendParams.receivers,
            { response ->
                hideProgress()
                // On success the panel entrance is refreshed before the result use case handles
                // the response.
                LiveRoomGiftGiftPanelEntranceManager.get().refresh()
                mSendDecorationResultUseCase.handleSuccess(params.simpleUid, response)
            },
            { errorCode ->
                hideProgress()
                // The decoration gift is read again here, so the id and animation type fall back
                // to 0 if it has become null.
                mSendDecorationResultUseCase.handleFailure(
                    params.simpleUid,
                    errorCode,
                    selectedGiftBean.decorationGift?.giftId ?: 0L,
                    selectedGiftBean.decorationGift?.animationType ?: 0
                )
            }
        )
    }

    /**
     * 显示进度
     */
    private fun showProgress() {
        // Nothing is stored or shown unless the top activity is a BaseActivity, and then
        // hideProgress does nothing.
        val act = TopActivityManager.getInstance().getTopActivity()
        if (act is BaseActivity) {
            mProgressActivity = act
            act.showProgressDialog("", true, null)
        }
    }

    /**
     * 隐藏进度
     */
    private fun hideProgress() {
        val act = mProgressActivity
        // The field is cleared before dismissing, so a second hide call finds null and does
        // nothing.
        mProgressActivity = null
        act?.dismissProgressDialog()
    }

    /**
     * 释放资源
     */
    fun release() {
        // A cancelled scope cannot start new coroutines, so the manager is not usable after this.
        // Because the use case is lazy, this access also creates it if no decoration gift was ever
        // sent.
        mainScope.cancel()
        mSendDecorationUseCase.release()
    }
}
