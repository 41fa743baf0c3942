/*
 * Sends a single gift to a live room through the gift send entry manager and reacts to the result.
 * Every outcome (low balance, failure, success) ends by posting a LiveMemberCardCloseEvent on the
 * event bus. A success also reports the send to the user info card service and shows a toast. A
 * low balance shows a toast and then runs the caller's callback with the live id before the event
 * is posted.
 */
package com.zentezo.hy.live.component.roomFramework.main.useCase

import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.presenter.LiveGiftShowPresenter
import com.zentezo.hy.live.component.roomGift.sendGift.manager.entry.LiveRoomGiftSendGiftEntryManager
import com.zentezo.hy.live.component.roomGift.sendGift.network.model.LiveRoomGiftSendGiftWalletBizModel
import com.zentezo.hy.live.component.roomMember.userInfoCard.lanvoTix.LiveRoomMemberUserInfoCardLanvoTixService
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.livebusiness.R
import app.live.giftevent.LiveMemberCardCloseEvent
import app.event2.EventBusHelper
import app.gift.send.GiftResult

class LiveRoomFrameworkMainSendGiftUseCase {

    companion object {
    }

    // 礼物面板 Presenter
    private var giftShowPresenter: LiveGiftShowPresenter? = null

    // 送礼回调结束后发送事件
    private fun sendGift(liveId: Long, userId: Long) {
        EventBusHelper.post6(
            LiveMemberCardCloseEvent(
                liveId,
                userId
            )
        )
    }

    // 送礼
    fun sendGiftWithCallback(userId: Long, liveId: Long, giftId: Long, cardId: Long, price: Long, source: String?, giftCount: Int, oSendGiftBalanceNotEnoughCall: (liveId: Long) -> Unit) {
        LiveRoomGiftSendGiftEntryManager.get().sendSingleGift(
            liveId,
            mutableListOf(giftId),
            0,
            cardId,
            price,
            true,
            0,
            0,
            giftCount,
            SendGiftCallbackImpl(cardId, source, userId, this, liveId, giftId, oSendGiftBalanceNotEnoughCall)
        )
    }

    fun setGiftShowPresenter(presenter: LiveGiftShowPresenter?) {
        giftShowPresenter = presenter
    }

    /**
     * Holds the request's values so each callback can post the close event for the same live room
     * and, on success, report the card id, source and user id.
     */
    private class SendGiftCallbackImpl(
        private val cardId: Long,
        private val source: String?,
        private val userId: Long,
        private val useCase: LiveRoomFrameworkMainSendGiftUseCase,
        private val liveId: Long,
        private val giftId: Long,
        private val onBalanceLack: (liveId: Long) -> Unit
    ): LiveRoomGiftSendGiftEntryManager.SendGiftCallback {
        // 送礼余额不足
        override fun onBalanceLack(wallet: LiveRoomGiftSendGiftWalletBizModel) {
            toastShort(
                R.string.live_room_member_user_info_card_group_card_interact_skill_send_gift_balance_not_enough
            )
            onBalanceLack.invoke(liveId)

            useCase.sendGift(liveId, giftId)
        }

        // 送礼失败
        override fun onFailure(response: GiftResult.Failure) {
            useCase.sendGift(liveId, giftId)
        }

        // 送礼成功
        override fun onSuccess(response: GiftResult.Success) {
            LiveRoomMemberUserInfoCardLanvoTixService.get()
                .reportInteractSkillCardSendSuccessResultBack(
                    cardId,
                    source,
                    userId
                )
            toastShort(
                R.string.live_room_member_user_info_card_group_card_interact_skill_send_gift_success
            )
            useCase.sendGift(liveId, giftId)
        }
    }
}
