/*
 * Gathers what one decoration gift send returns: the wallet, new and old gift effect lists, and
 * one blind-box result per box.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.uiState

import com.zentezo.hy.basic.temp.live.bean.LiveGiftEffect
import com.zentezo.hy.live.component.roomGift.sendGift.network.model.LiveRoomGiftSendGiftWalletBizModel
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

class LiveRoomGiftSendGiftDecorationResultUiState {
    /**
     * Stays null when the response carries no wallet, and postGiftEffects then skips the coin
     * update and refresh events.
     */
    var wallet: LiveRoomGiftSendGiftWalletBizModel? = null
    val liveGiftEffects: MutableList<LiveGiftEffect> = mutableListOf()
    val oldGiftEffects: MutableList<LZModelsPtlbuf.liveGiftEffect> = mutableListOf()
    var blindBoxResults: MutableList<LiveRoomGiftSendGiftBlindBoxResultUiState> = mutableListOf()

    companion object
}
