package com.zentezo.hy.live.component.roomPendant.quickSendGift.bean

/**
 * @className: LiveRoomPendantQuickGiftPendantEffect
 * @packageName: com.zentezo.hy.live.component.roomPendant.quickSendGift.bean
 */
class LiveRoomPendantQuickGiftPendantEffect(val avatar: String?) {

}
