/*
 * Turns a protobuf blind-box result message into a mutable model, copying each field only when the
 * message reports it as set. Unset fields keep their Kotlin defaults: null for objects and 0 for
 * the coin count. The nested decoration is converted through the decoration model's own from.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.network.model

import com.zentezo.hy.basic.temp.user.bean.SimpleUser
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

/**
 * 盲盒送礼结果
 */
class LiveRoomGiftSendGiftBlindBoxResultInfoBizModel {

    /// 如果没中装扮，则为null
    /// @note 记得判空
    var decorationInfo: LiveRoomGiftSendGiftDecorationInfoBizModel? = null

    /// 概率
    var probability: String? = null

    /// 被送礼人信息
    var receiverUserInfo: SimpleUser? = null

    /// 盲盒中奖的荔枝币数
    var blindBoxCoin: Long = 0


    companion object {

        const val TAG = "LiveRoomGiftSendGiftBlindBoxResultInfoBizModel"

        /**
         * Builds a fresh model on every call. For example, a message with only blindBoxCoin set to
         * 50 yields null decorationInfo, probability and receiverUserInfo, and blindBoxCoin 50.
         */
        fun from(data: LZModelsPtlbuf.LiveBlindBoxResultInfo): LiveRoomGiftSendGiftBlindBoxResultInfoBizModel {
            val result = LiveRoomGiftSendGiftBlindBoxResultInfoBizModel()
            if (data.hasDecorationInfo()) {
                result.decorationInfo = LiveRoomGiftSendGiftDecorationInfoBizModel.from(
                    data.decorationInfo
                )
            }
            if (data.hasProbability()) {
                result.probability = data.probability
            }
            if (data.hasReceiverUserInfo()) {
                result.receiverUserInfo = SimpleUser(data.receiverUserInfo)
            }
            if (data.hasBlindBoxCoin()) {
                result.blindBoxCoin = data.blindBoxCoin
            }
            return result
        }
    }

}
