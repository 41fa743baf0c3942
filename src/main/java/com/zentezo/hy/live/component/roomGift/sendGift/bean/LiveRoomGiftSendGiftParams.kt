/*
 * Carries everything one gift send needs through the send chains: the selected gift, the receiver
 * request data, the room and source ids, and the presenter that performs the request.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.bean

import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.presenter.LiveGiftShowPresenter
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelSelectedGiftBean

class LiveRoomGiftSendGiftParams {
    var giftReceiveStatus = 0
    var groupSource = 0  // 0普通礼物用户选择，1全麦礼物只有一个用户选择
    var selectedGiftItem: LiveRoomGiftGiftPanelSelectedGiftBean? = null
    var liveId = 0L
    var source = 0
    var requestParams: LiveRoomGiftSendGiftRequestParams? = null
    var presenter: LiveGiftShowPresenter? = null
}
