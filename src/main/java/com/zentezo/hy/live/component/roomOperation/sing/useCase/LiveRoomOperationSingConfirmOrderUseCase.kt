/*
 * Checks a song order and then sends it as a singing gift. For any order type other than all-mic
 * (2) that has a single target, orderNow requires that target to sit on an occupied seat in the
 * current room. It then requires enough coins for the gift. Finally it builds a
 * LiveSingingGiftBean and posts it through the send-gift event. The first two failures show a
 * toast and the later ones log a warning, and the result is true only when the event was posted.
 */
package com.zentezo.hy.live.component.roomOperation.sing.useCase

import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomGift.common.bean.LiveSingingGiftBean
import com.zentezo.hy.live.component.roomGift.giftPanel.event.MelnoRixRoomSendGiftEvent
import com.zentezo.hy.live.component.roomOperation.sing.network.model.LiveRoomOperationSingOrderInfoBizModel
import com.zentezo.hy.live.component.roomOperation.sing.util.LiveRoomOperationSingLogUtil
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.livebusiness.R

class LiveRoomOperationSingConfirmOrderUseCase {

    companion object

    /**
     * 送唱点歌
     */
    fun orderNow(model: LiveRoomOperationSingOrderInfoBizModel, orderType: Int, targetUserIdList: List<Long>): Boolean {
        // 非全麦点歌(2)且只点一人时，被点的人需在麦上
        if (orderType != 2 && targetUserIdList.size == 1) {
            // Only seats with a positive userId count as occupied; missing live data is treated as
            // having no seats.
            val seats = LiveRoomSeatManager.getInstance().getLiveData(LivePlayerHelper.getInstance().liveId)?.seats?.filter {
                it.userId > 0
            }
            if (seats.isNullOrEmpty() || !seats.any {
                    it.userId == targetUserIdList.first()
                }
            ) {
                toastShort(R.string.live_room_operation_sing_not_seat_tips)
                return false
            }
        }

        // If orderInfo or giftInfo is null the cost reads as 0 and this check passes, but the let
        // block below is skipped and the method returns false.
        if (model.leftCoin < (model.orderInfo?.giftInfo?.totalCoin ?: 0L)) {
            toastShort(R.string.live_room_operation_sing_not_enough)
            return false
        }
        // Starts as a failure and is cleared only once the gift event has been posted.
        var sendGiftTwoIsError = true
        @Suppress("SimpleRedundantLet") model.orderInfo?.giftInfo?.let { giftInfo ->
            val giftId = giftInfo.giftId
            val songId = model.orderInfo?.songInfo?.songId ?: 0L
            val songName = model.orderInfo?.songInfo?.name ?: ""
            // Unit price of the gift; for example, totalCoin 300 with needCount 3 gives 100.
            val price = (giftInfo.totalCoin / giftInfo.needCount).toInt()
            val singingGiftBean = LiveSingingGiftBean(targetUserIdList, giftId, songId, songName, price, orderType)
            // Passes when userIds is non-empty and also when it is null; only an empty list is
            // rejected.
            if (singingGiftBean.userIds?.isEmpty() != true) {
                if (singingGiftBean.giftId > 0L) {
                    MelnoRixRoomSendGiftEvent.post(singingGiftBean)
                    sendGiftTwoIsError = false
                } else {
                    LiveRoomOperationSingLogUtil.getLogProvider()
                        .warn("LiveRoomOperationSingConfirmOrderUseCase", "orderNow", "giftId is Empty")
                }
            } else {
                LiveRoomOperationSingLogUtil.getLogProvider()
                    .warn("LiveRoomOperationSingConfirmOrderUseCase", "orderNow", "mTargetUserIdList is Empty")
            }
        }
        if (sendGiftTwoIsError) {
            return false
        }
        return true
    }
}
