/*
 * Validates a click on a backpack (parcel) gift and, when the request passes, hands it to the
 * presenter as a parcel send. handle reads the parcel model and request params from
 * LiveRoomGiftSendGiftParams, works out the recipient count, applies the send-all rule for a gift
 * count of zero, and checks stock before it calls sendParcelGift. No path shown forwards to
 * nextChain, so each call ends with a send, a toast, a guide event or a silent return.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.chain

import android.content.Context
import com.zentezo.hy.basic.temp.live.bean.LiveParcelProduct
import com.zentezo.hy.live.component.roomGift.giftPanelNew.event.LiveRoomGiftGiftPanelShowGiftGuideTipsEvent
import com.zentezo.hy.live.component.roomGift.giftPanelNew.network.model.LiveRoomGiftGiftPanelParcelProductBizModel
import com.zentezo.hy.live.component.roomGift.sendGift.bean.LiveRoomGiftSendGiftParams
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.livebusiness.R
import live.gift3.GiftProductConverter

/**
 * @Description : 处理背包礼物点击发送事件
 */
class LiveRoomGiftSendGiftParcelGiftChain(
    private val context: Context,
    private val nextChain: LiveRoomGiftISendGiftChain?
) : LiveRoomGiftISendGiftChain {

    companion object

    /**
     * True when the parcel's target type equals LiveParcelProduct.TARGET_TYPE_SELF.
     */
    fun isSelfTarget(model: LiveRoomGiftGiftPanelParcelProductBizModel): Boolean {
        return model.isTargetTypeForWhat() == LiveParcelProduct.TARGET_TYPE_SELF
    }

    override fun handle(params: LiveRoomGiftSendGiftParams) {
        val model = params.selectedGiftItem?.parcelGiftProductBizModel ?: return

        // A null requestParams reads as count 0 here, so only an explicit negative count is
        // rejected.
        if ((params.requestParams?.giftCount ?: 0) < 0) {
            toastShort(R.string.live_parcel_count_error_tip)
            return
        }

        var targetCount: Int = params.requestParams?.receiverUserIds?.size ?: 0

        // The guide is skipped when groupSource is 1 or when the gift targets the sender.
        if (targetCount == 0 && params.groupSource != 1 && !isSelfTarget(model)) {
            // 目标为空且不是自送礼物，show 引导
            LiveRoomGiftGiftPanelShowGiftGuideTipsEvent.post()
            return
        }
        // Clearing the list changes the request object itself, so the presenter later receives an
        // empty receiverUserIds.
        if (isSelfTarget(model)) {
            // 礼物仅支持自送
            params.requestParams?.receiverUserIds?.clear()
            targetCount = 0
        }
        // Zero recipients are counted as one, whether the gift is self-targeted or groupSource is
        // 1, so the checks below treat the request as a single send.
        if (targetCount == 0) {
            targetCount = 1
        }

        if (params.requestParams?.giftCount == 0 && targetCount > 1) {
            // 全送的情况下，不允许用户送多个人
            toastShort(R.string.live_parcel_allin_error_tip)
            return
        }

        // At this point a count of zero can only have one recipient, and the send-all case skips
        // the stock check below.
        if (params.requestParams?.giftCount == 0 && targetCount == 1) {
            // 全送只有一个人的时候

            sendParcelGift(params)
            return
        }

        // Stock must cover count times recipients. For example, 3 gifts to 2 receivers needs 6: a
        // stock of 5 leaves -1 and shows the not-enough toast, while a stock of 6 leaves 0 and
        // sends.
        val allGiftCount = ((params.requestParams?.giftCount ?: 0) * targetCount)
        if ((model.count - allGiftCount) >= 0) {
            sendParcelGift(params)
        } else {
            toastShort(R.string.live_parcel_not_enough_tip)
        }
    }

    /**
     * Does nothing when requestParams is null. Otherwise it converts the selected parcel model and
     * passes the request's counts, all-award flag and receivers, plus params.giftReceiveStatus, to
     * the presenter.
     */
    fun sendParcelGift(params: LiveRoomGiftSendGiftParams) {
        params.requestParams?.let {

            params.presenter?.sendParcelGift(
                GiftProductConverter.INSTANCE.convertParcelProduct(params.selectedGiftItem?.parcelGiftProductBizModel),
                it.receiverUserId,
                it.giftCountString,
                it.giftCount,
                it.isAllAwardFull,
                it.receiverUserIds,
                params.giftReceiveStatus
            )
        }
    }
}
