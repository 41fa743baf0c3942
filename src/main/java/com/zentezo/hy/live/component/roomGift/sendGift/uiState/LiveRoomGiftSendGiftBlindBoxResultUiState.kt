/*
 * Holds one blind-box outcome as a mutable bean, filled field by field by buildResultState in the
 * decoration gift use case after a send.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.uiState

import com.zentezo.hy.basic.temp.user.bean.SimpleUser

class LiveRoomGiftSendGiftBlindBoxResultUiState {
    var receiverUser: SimpleUser? = null
    var probability: String? = null
    var blindBoxCoin: Long = 0L
    var productId: Long = 0L
    var liveId: Long = 0L
    var timestamp: Long = 0L
    var decorationProductId: Long = 0L
    var type: Int = 0
    var decorationType: Int = 0
    var name: String? = null
    var resourceUrl: String? = null
    var value: Int = 0
    var validityTime: String? = null
    /**
     * True only when the send targeted exactly one receiver id.
     */
    var singleReceiver: Boolean = false
    var vipEffect: Boolean = false

    companion object
}
