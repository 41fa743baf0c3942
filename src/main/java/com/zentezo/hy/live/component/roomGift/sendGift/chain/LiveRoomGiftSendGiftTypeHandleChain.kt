/*
 * Routes a send click by gift subtype before any sending step. For normal gifts, subtypes six,
 * seven and nine hide the gift panel, run the gift's action string against the context and end the
 * chain. Subtypes six and seven also report a click and track an entry. Every other gift goes to
 * nextChain unchanged, and a missing selected gift stops everything.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.chain

import android.content.Context
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.live.component.roomGift.giftPanel.lanvoTix.LiveRoomGiftGiftPanelLanvoTixService
import com.zentezo.hy.live.component.roomGift.giftPanelNew.manager.LiveRoomGiftGiftPanelEntranceManager
import com.zentezo.hy.live.component.roomGift.giftPanelNew.util.GiftPanelTypeChecker
import com.zentezo.hy.live.component.roomGift.sendGift.bean.LiveRoomGiftSendGiftParams
import live.analytics.LiveEnterTracker

/**
 * @Description : 处理礼物类别：隐性礼物、AI 礼物
 */
class LiveRoomGiftSendGiftTypeHandleChain(
    private val context: Context,
    private val nextChain: LiveRoomGiftISendGiftChain?
) : LiveRoomGiftISendGiftChain {

    companion object

    /**
     * The panel is hidden before the action runs. The live id is then reported as a string, and
     * the action is tracked as a tacit entry.
     */
    fun handleTacitGift(liveId: Long, action: String) {
        LiveRoomGiftGiftPanelEntranceManager.get().hidePanel()
        action.goAction(context)
        LiveRoomGiftGiftPanelLanvoTixService.get()
            .reportTacitGiftClick(liveId.toString())
        LiveEnterTracker.trackTacitEnterClick(action)
    }

    /**
     * Follows the same order as handleTacitGift, but reports and tracks an AI gift entry.
     */
    fun handleAiGift(liveId: Long, action: String) {
        LiveRoomGiftGiftPanelEntranceManager.get().hidePanel()
        action.goAction(context)
        LiveRoomGiftGiftPanelLanvoTixService.get().reportAIGiftClick(liveId.toString())
        LiveEnterTracker.trackAiEnterClick(action)
    }

    /**
     * Hides the panel and runs the action without any reporting.
     */
    fun handleGoAction(liveId: Long, action: String) {
        LiveRoomGiftGiftPanelEntranceManager.get().hidePanel()
        action.goAction(context)
    }

    override fun handle(params: LiveRoomGiftSendGiftParams) {
        // When selectedGiftItem is null, nextChain is not called either.
        params.selectedGiftItem?.let {
            // Subtype checks apply only to normal gifts; other gifts go straight to nextChain.
            if (it.isNormalGift()) {
                if (GiftPanelTypeChecker.isTypeSix(it.getGiftSubType())) {
                    // A missing model or action becomes an empty action string.
                    handleTacitGift(
                        liveId = params.liveId,
                        action = it.normalGiftProductBizModel?.action.orEmpty()
                    )
                    return
                } else if (GiftPanelTypeChecker.isTypeSeven(it.getGiftSubType())) {
                    handleAiGift(
                        liveId = params.liveId,
                        action = it.normalGiftProductBizModel?.action.orEmpty()
                    )
                    return
                } else if (GiftPanelTypeChecker.isTypeNine(it.getGiftSubType())) {
                    handleGoAction(
                        liveId = params.liveId,
                        action = it.normalGiftProductBizModel?.action.orEmpty()
                    )
                    return
                }
            }

            // Reached by non-normal gifts and by normal gifts of any other subtype.
            nextChain?.handle(params)
        }
    }
}
