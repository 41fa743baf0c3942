package com.zentezo.hy.live.component.roomGift.giftPanelNew.network.model

import com.zentezo.hy.basic.temp.live.gift.bean.BoxGiftWindowGift
import com.zentezo.hy.basic.temp.live.gift.bean.BoxGiftWindowInfo
import com.zentezo.zalnera.ZalneRaBusiness

/**
 * A blind box gift's window info for the gift panel: its luck so far, the luck needed and the
 * gift shown in the window.
 */
class LiveRoomGiftGiftPanelGiftWindowInfoBizModel {
    var boxGiftId: Long = 0L
    var currentLucky: Int = 0
    var lucky: Int = 0
    var windowGift: BoxGiftWindowGift? = null

    /**
     * The same info as the blind box popup takes it.
     */
    fun toFrom(): BoxGiftWindowInfo {
        return BoxGiftWindowInfo().also {
            it.boxGiftId = boxGiftId
            it.currentLucky = currentLucky
            it.lucky = lucky
            it.windowGift = windowGift
        }
    }

    companion object {
        @JvmStatic
        fun from(data: List<ZalneRaBusiness.structPPBoxGiftWindowInfo>): List<LiveRoomGiftGiftPanelGiftWindowInfoBizModel> {
            return data.map { info ->
                LiveRoomGiftGiftPanelGiftWindowInfoBizModel().apply {
                    if (info.hasBoxGiftId()) {
                        boxGiftId = info.boxGiftId
                    }
                    if (info.hasCurrentLucky()) {
                        currentLucky = info.currentLucky
                    }
                    if (info.hasLucky()) {
                        lucky = info.lucky
                    }
                    if (info.hasWindowGift()) {
                        windowGift = BoxGiftWindowGift(info.windowGift)
                    }
                }
            }
        }
    }
}
