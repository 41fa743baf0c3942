/*
 * Copies a LuckyBagAwardInfo protocol object into a plain model that holds the prize icon, name,
 * type, coin amount, participant count and winner count.
 */
package com.zentezo.hy.live.component.roomPendant.luckyBag.network.model

import fm.lizhi.hy.live.protocol.LuckyBagAwardInfo

// 幸运包奖励信息
class LiveRoomPendantLuckyBagAwardInfoBizModel {

    // 奖品图标
    var awardIconURL: String = ""

    // 奖品名称
    var awardName: String = ""

    // 奖励类型
    var awardType: Int = 0

    // 货币数量
    var coinCount: Int = 0

    // 参与人数
    var joinNum: Int = 0

    // 获奖人数
    var winnerNum: Int = 0

    companion object {
        /**
         * Every nullable field is replaced with an empty string or 0, so a missing joinNum or
         * winnerNum reads as 0 rather than null.
         */
        fun from(luckyBagAwardInfo: LuckyBagAwardInfo): LiveRoomPendantLuckyBagAwardInfoBizModel {
            val bizModel = LiveRoomPendantLuckyBagAwardInfoBizModel()
            bizModel.awardIconURL = luckyBagAwardInfo.awardIconURL ?: ""
            bizModel.awardName = luckyBagAwardInfo.awardName ?: ""
            bizModel.awardType = luckyBagAwardInfo.awardType ?: 0
            bizModel.coinCount = luckyBagAwardInfo.coinCount ?: 0
            bizModel.joinNum = luckyBagAwardInfo.joinNum ?: 0
            bizModel.winnerNum = luckyBagAwardInfo.winnerNum ?: 0
            return bizModel
        }
    }

}
