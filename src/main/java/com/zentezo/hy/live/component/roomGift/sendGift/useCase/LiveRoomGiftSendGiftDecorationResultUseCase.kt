/*
 * Acts on the outcome of a decoration gift send. handleSendResult reacts only to result code 1. It
 * opens an H5 recharge page on the current BaseActivity and falls back to a recharge dialog when
 * that call returns false. postGiftEffects schedules old gift effect events on the main handler
 * and posts blind-box results to the event bus. It then writes the new coin balance to the session
 * before announcing wallet changes.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.useCase

import app.common.MainThread2
import app.manager.ActivityStack

import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.live.component.roomGift.effectGift.event.LiveRoomGiftGiftEffectDecorationBlindBoxEffectEvent
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.presenter.LiveSendGiftPresenter
import com.zentezo.hy.live.component.roomGift.sendGift.uiState.LiveRoomGiftSendGiftDecorationResultUiState
import com.zentezo.hy.live.component.roomGift.smallEffect.util.RoomGiftRechargeUtils
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager

import live.analytics.RechargeDialogUtil
import live.model.WalletRefreshEvent

import org.greenrobot.eventbus.EventBus

import wallet.GiftBalanceChangedEvent

class LiveRoomGiftSendGiftDecorationResultUseCase {
    companion object

    fun handleSendResult(roomId: Long, result: Int, receiverId: Long, coinCount: Int) {
        // If the current activity is not a BaseActivity, nothing is shown.
        if (result == 1) {
            (ActivityStack.getInstance().currentActivity as? BaseActivity)?.let { safeActivity ->
                if (!RoomGiftRechargeUtils.goToH5Recharge(safeActivity, true, coinCount, roomId, "send_gift")) {
                    RechargeDialogUtil.showRechargeDialog(safeActivity, receiverId, 7)
                }
            }
        }
    }

    fun postGiftEffects(roomId: Long, data: LiveRoomGiftSendGiftDecorationResultUiState) {
        // A running sum of offsets in which the first effect's offset is skipped: offsets 5, 3, 2
        // give intervals 0, 3, 5.
        var intervalTime = 0

        data.oldGiftEffects.forEachIndexed { index, giftEffect ->
            if (giftEffect.hasOffset() && index != 0) {
                intervalTime += giftEffect.offset
            }
            MainThread2.mainHandler.post(
                LiveSendGiftPresenter.GiftEffectEvent(roomId, 1, giftEffect, 0, false, intervalTime)
            )
            // Each effect also gets a second event, with 3 in place of 1, posted 2000 ms later
            // with the same interval.
            MainThread2.mainHandler.postDelayed(
                LiveSendGiftPresenter.GiftEffectEvent(roomId, 3, giftEffect, 0, false, intervalTime), 2000L
            )
        }

        if (data.blindBoxResults.isNotEmpty()) {
            EventBus.getDefault().post(LiveRoomGiftGiftEffectDecorationBlindBoxEffectEvent(data.blindBoxResults))
        }

        data.wallet?.let { wallet ->
            SessionManager.getSessionHelper().updateCoin(wallet.coin)
            EventBus.getDefault().post(WalletRefreshEvent())
            EventBus.getDefault().post(GiftBalanceChangedEvent())
        }
    }
}
