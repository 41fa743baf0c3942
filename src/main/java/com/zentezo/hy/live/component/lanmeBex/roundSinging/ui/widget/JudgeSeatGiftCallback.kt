/*
 * Sends the three outcomes of a join-judge gift send back to the panel view. Each outcome reports
 * the join-judge text with a success flag and a code.
 */
package com.zentezo.hy.live.component.lanmeBex.roundSinging.ui.widget

import app.gift.send.GiftResult
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.live.component.roomGift.sendGift.manager.entry.LiveRoomGiftSendGiftEntryManager
import com.zentezo.hy.live.component.roomGift.sendGift.network.model.LiveRoomGiftSendGiftWalletBizModel
import com.dorvinia.cylavik.livebusiness.R

/**
 * 加入评审送礼物回调
 */
private class JudgeSeatGiftCallback(private val panelView: LiveLanmeBexRoundSingingPanelView) :
    LiveRoomGiftSendGiftEntryManager.SendGiftCallback {

    /**
     * 送礼成功回调
     *
     * @param response Success
     */
    override fun onSuccess(response: GiftResult.Success) {
        // Only success cancels the judge-seat timer. The null-safe call skips this when the panel
        // has no judge seat view.
        panelView.judgeSeatView?.cancelJudgeTimer()
        panelView.reportJudgeOperationResult(getString(R.string.live_room_seating_round_singing_join_judge), true, 0)
    }

    /**
     * 送礼失败回调
     *
     * @param response Failure
     */
    override fun onFailure(response: GiftResult.Failure) {
        // Failure passes the response's own code through, whereas success and balance shortage
        // report the fixed codes 0 and 1.
        panelView.reportJudgeOperationResult(
            getString(R.string.live_room_seating_round_singing_join_judge),
            false,
            response.code
        )
    }

    /**
     * 钱包余额不足回调
     *
     * @param wallet LiveRoomGiftSendGiftWalletBizModel
     */
    override fun onBalanceLack(wallet: LiveRoomGiftSendGiftWalletBizModel) {
        panelView.reportJudgeOperationResult(getString(R.string.live_room_seating_round_singing_join_judge), false, 1)
    }
}
