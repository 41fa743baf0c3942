/*
 * Handles gifts that carry a decoration UI state. Logged-out users are ignored, and a missing
 * receiver list posts the guide tips event instead of sending; otherwise the send helper runs.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.chain

import android.content.Context
import com.zentezo.hy.live.component.roomGift.giftPanelNew.event.LiveRoomGiftGiftPanelShowGiftGuideTipsEvent
import com.zentezo.hy.live.component.roomGift.sendGift.bean.LiveRoomGiftSendGiftParams
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager

class LiveRoomGiftSendGiftDecorationGiftChain(
    private val context: Context,
    private val nextChain: LiveRoomGiftISendGiftChain?
) : LiveRoomGiftISendGiftChain {

    override fun handle(params: LiveRoomGiftSendGiftParams) {
        if (!SessionManager.getSessionHelper().isLoggedIn()) { return }

        val selectedBean = params.selectedGiftItem
        // A null selected item or a null decoration state ends handling with no action.
        if (selectedBean?.decorationGiftItemUiState != null) {
            // A null requestParams counts as empty here, so it also shows the tips.
            if (params.requestParams?.receiverUserIds.isNullOrEmpty()) {
                LiveRoomGiftGiftPanelShowGiftGuideTipsEvent.post()
                return
            }
            sendDecorationGift(params)
        }
    }

    private fun sendDecorationGift(params: LiveRoomGiftSendGiftParams) {
    }

    companion object
}
