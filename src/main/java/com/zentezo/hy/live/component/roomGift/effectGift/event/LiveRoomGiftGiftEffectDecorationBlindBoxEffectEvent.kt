/*
 * Event that carries a list of blind-box result UI states; blindBoxResults returns the very list
 * passed to the constructor, not a copy.
 */
package com.zentezo.hy.live.component.roomGift.effectGift.event

import com.zentezo.hy.live.component.roomGift.sendGift.uiState.LiveRoomGiftSendGiftBlindBoxResultUiState

class LiveRoomGiftGiftEffectDecorationBlindBoxEffectEvent(val data: List<LiveRoomGiftSendGiftBlindBoxResultUiState>) {
    companion object

    val blindBoxResults: List<LiveRoomGiftSendGiftBlindBoxResultUiState>
        get() = data
}
