/*
 * from turns a protocol card group into a list of card models in the same order and drops entries
 * whose conversion gives null. A null cardList leaves the list empty, and null input returns null.
 */
package com.zentezo.heiye.square.trend.feed.network.model

import fm.lizhi.hy.asset.protocol.SquareTrendFeedCardGroup

/**
 * 卡片组动态列表 Model
 * 包含协议：
 *      SquareTrendFeedCardGroup
 */
class SquareTrendFeedCardGroupBizModel {
    companion object {
        const val TAG = "SquareTrendFeedCardGroupBizModel"
        fun from(data: SquareTrendFeedCardGroup?): SquareTrendFeedCardGroupBizModel? {
            if (data == null) return null
            return SquareTrendFeedCardGroupBizModel().apply {
                data.cardList?.forEach {
                    SquareTrendFeedCardItemBizModel.from(it)?.let { card -> cardList.add(card) }
                }
            }
        }
    }

    var cardList = mutableListOf<SquareTrendFeedCardItemBizModel>()
}
