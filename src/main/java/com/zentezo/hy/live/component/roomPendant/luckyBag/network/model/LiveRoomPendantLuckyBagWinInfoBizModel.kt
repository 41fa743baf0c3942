package com.zentezo.hy.live.component.roomPendant.luckyBag.network.model

import fm.lizhi.hy.live.protocol.LuckyBagWinInfo

/**
 * 抽奖中奖信息
 * @property winIconUrl String 奖品头像
 * @property winValues Int 奖品数量
 * @property winName String 奖品名称
 */
class LiveRoomPendantLuckyBagWinInfoBizModel {
    companion object {
        const val TAG = "LiveRoomPendantLuckyBagWinInfo"

        /**
         * 转为当前  Model
         */
        fun from(winInfo: LuckyBagWinInfo?): LiveRoomPendantLuckyBagWinInfoBizModel {
            return LiveRoomPendantLuckyBagWinInfoBizModel().apply {
                // A null winInfo still returns a model, with empty strings and a count of 0.
                winInfo?.let {
                    winIconUrl = it.winIconURL.orEmpty()
                    // A missing count becomes 0, so the view treats it as no win.
                    winValues = it.winValues ?: 0
                    winName = it.winName.orEmpty()
                }
            }
        }
    }

    var winIconUrl: String = ""  // 头像
    var winValues: Int = 0  // 数量
    var winName: String = ""  // 奖品名称
}
