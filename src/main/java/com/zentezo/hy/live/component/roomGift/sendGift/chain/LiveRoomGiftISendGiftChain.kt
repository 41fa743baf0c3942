/*
 * Defines one step in the gift send chain; each step receives the shared params.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.chain

import com.zentezo.hy.live.component.roomGift.sendGift.bean.LiveRoomGiftSendGiftParams

@Deprecated("礼物赠送旧流程，灰度结束后可删除")
interface LiveRoomGiftISendGiftChain {
    fun handle(params: LiveRoomGiftSendGiftParams)
}
