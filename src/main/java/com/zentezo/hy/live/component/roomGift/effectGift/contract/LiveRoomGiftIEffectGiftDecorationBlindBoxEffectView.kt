/*
 * Contract that hands out the LiveRoomGiftSendGiftDecorationBlindBoxEffectView playing the
 * decoration blind-box effect; its companion holds a log TAG.
 */
package com.zentezo.hy.live.component.roomGift.effectGift.contract

import com.zentezo.hy.live.component.roomGift.sendGift.ui.widget.LiveRoomGiftSendGiftDecorationBlindBoxEffectView

interface LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView {
    companion object {
        /**
         * Equal to the interface's simple name.
         */
        const val TAG = "LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView"
    }

    /**
     * 获取特效View
     */
    fun getEffectView(): LiveRoomGiftSendGiftDecorationBlindBoxEffectView
}
