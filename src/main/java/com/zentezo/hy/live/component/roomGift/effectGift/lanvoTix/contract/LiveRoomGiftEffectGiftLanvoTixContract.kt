package com.zentezo.hy.live.component.roomGift.effectGift.lanvoTix.contract

/**
 * Callers reach the implementation through LiveRoomGiftEffectGiftLanvoTixService.get().
 */
interface LiveRoomGiftEffectGiftLanvoTixContract {
    /**
     * 上报房间礼物特效礼物特效VIP贺卡特效元素曝光
     */
    fun reportRoomGiftEffectGiftVIPGreetingCardEffectElementExposure(liveId: Long, isBirthdayUser: Boolean)
}
