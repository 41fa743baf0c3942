/*
 * Checks a send click against the user's coin balance. A logged-in user whose balance check is
 * non-negative continues to nextChain, and anyone else is routed to recharge. The recharge path
 * first tries RoomGiftRechargeUtils.goToH5Recharge. When that returns false and the context is a
 * BaseActivity, it shows a recharge dialog whose tip text is built from the same count. After
 * either recharge route, two analytics reports are sent for the selected gift. A missing gift or a
 * logged-out user ends the call with no effect.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.chain

import android.content.Context
import account.AccountHelper
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveLanvoTixReporter
import com.zentezo.hy.live.component.roomGift.giftPanel.lanvoTix.LiveRoomGiftGiftPanelLanvoTixService
import com.zentezo.hy.live.component.roomGift.sendGift.bean.LiveRoomGiftSendGiftParams
import com.zentezo.hy.live.component.roomGift.smallEffect.util.RoomGiftRechargeUtils
import live.analytics.RechargeDialogUtil

/**
 * @Description : 处理点击发送事件：发礼物 /充值弹框
 */
class LiveRoomGiftSendGiftPreHandleChain(
    private val context: Context,
    private val nextChain: LiveRoomGiftISendGiftChain?
) : LiveRoomGiftISendGiftChain {

    companion object {}

    /**
     * 上报送礼埋点
     * @param params LiveRoomGiftSendGiftParams
     */
    private fun onPostLiveGiftSuccessLiveGiftEvent(params: LiveRoomGiftSendGiftParams) {
        // Any Throwable from building or sending the report is swallowed, so the send flow carries
        // on.
        try {
            // Nullable ids and price fall back to 0, and a missing all-award flag falls back to
            // false.
            params.selectedGiftItem?.let {
                LiveRoomGiftGiftPanelLanvoTixService.get().reportLiveGiftSuccessCustomEvent(
                    groupId = it.groupId ?: 0,
                    productId = it.getProductId() ?: 0,
                    isSelectAllUser = params.requestParams?.isAllAwardFull ?: false,
                    liveId = params?.liveId ?: 0,
                    price = it.getGiftPrice()?.toLong() ?: 0,
                    receiverUserIdList = params.requestParams?.receiverUserIds,
                    receiverUserId = params.requestParams?.receiverUserId ?: 0,
                    count = params.requestParams?.giftCount ?: 0,
                    result = 2,
                    errorType = 0
                )
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * 上报赠送按钮埋点
     * @param params LiveRoomGiftSendGiftParams
     */
    private fun onPostLivePresentLizhiPresentButtonEvent(params: LiveRoomGiftSendGiftParams) {
        params.selectedGiftItem?.let {
            val receiverUserIdList = arrayListOf<Long>()
            // A non-empty receiver list is copied as is; otherwise the single receiverUserId (0
            // when absent) becomes a one-item list.
            val receiverUserIds = params.requestParams?.receiverUserIds ?: arrayListOf()
            if (receiverUserIds.isNotEmpty()) {
                receiverUserIdList.addAll(receiverUserIds)
            } else {
                receiverUserIdList.add(params.requestParams?.receiverUserId ?: 0)
            }

            // The event type is 1 when a receiver list was given and 0 otherwise.
            LiveLanvoTixReporter.reportPresentLizhiAsync(
                7,
                it.getProductId(),
                if (receiverUserIds.isNotEmpty()) 1 else 0,
                params.liveId,
                receiverUserIdList,
                it.getProductId(),
                params.requestParams?.giftCount ?: 0,
                it.getGiftPrice().toLong(),
                params.requestParams?.isAllAwardFull ?: false
            )
        }
    }

    override fun handle(params: LiveRoomGiftSendGiftParams) {
        var result: Int
        // giftPrice and productId start at 0 and are filled from the selected gift only for a
        // logged-in user.
        var giftPrice = 0
        var productId = 0L

        // A missing gift ends the chain without forwarding anything.
        if (params.selectedGiftItem == null) {
            return
        }

        // For a logged-out user nothing happens and nextChain is not called.
        if (AccountHelper.isLoggedIn()) {
            params.selectedGiftItem?.let {
                giftPrice = it.getGiftPrice()
                productId = it.getProductId()
            }
            result = params.selectedGiftItem?.let {
                // The count passed is giftCount times the size of receiverUserIds, so 2 gifts to 3
                // receivers gives 6. A null count or list makes it 0, and the -1 fallback sends
                // the flow to the recharge branch.
                RechargeDialogUtil.getRemainingCoins(
                    (params.requestParams?.giftCount ?: 0) * (params.requestParams?.receiverUserIds?.size ?: 0),
                    giftPrice
                )
            } ?: -1
            // Only a non-negative result forwards to the next step; anything below zero takes the
            // recharge route.
            if (result >= 0) {
                nextChain?.handle(params)
            } else {
                // The dialog path runs only when goToH5Recharge returns false.
                if (!RoomGiftRechargeUtils.goToH5Recharge(context, true, giftPrice, params.liveId, "send_gift")) {
                    var rechargeTipText = ""
                    if (context is BaseActivity) {
                        // The tip text uses the same total count as the balance check, the gift
                        // name and the negative result.
                        rechargeTipText = RechargeDialogUtil.getRechargeTipText(
                            context,
                            (params.requestParams?.giftCount ?: 0) * (params.requestParams?.receiverUserIds?.size ?: 0),
                            params.selectedGiftItem?.getGiftName(),
                            result
                        )
                        if (context is BaseActivity) {
                            // The productId read from the selected gift goes to the dialog along
                            // with the tip text.
                            RechargeDialogUtil.showRechargeDialogWithSource(
                                context as BaseActivity,
                                productId,
                                rechargeTipText,
                                3
                            )
                        }
                    }
                }
                // These reports run after whichever recharge route was taken, and never on the
                // branch that forwards to nextChain.
                onPostLiveGiftSuccessLiveGiftEvent(params)
                onPostLivePresentLizhiPresentButtonEvent(params)
            }
        }
    }
}
