/*
 * Wraps one anchor-list response for the recommend screen. Each protocol anchor is converted
 * through AccompanyHeartbeatMatchMainAnchorInfoBizModel.from into anchorList, and missing limits
 * take fixed defaults.
 */
package com.zentezo.heiye.accompany.heartbeatMatch.main.network.model

import fm.lizhi.hy.social.protocol.service.ResponseGetHeartBeatMatchAnchorList

/** 推荐列表业务模型 */
class AccompanyHeartbeatMatchMainRecommendListBizModel {

    /** 列表数据 */
    var anchorList: MutableList<AccompanyHeartbeatMatchMainAnchorInfoBizModel> = arrayListOf()

    /** 说明 action */
    var introAction: String = ""

    /** 滑动次数限制 */
    var slipLimitCount = 20

    /** 下次请求的时长限制 */
    var nextRequestDurationLimit: Int = 300

    companion object {
        fun from(heartBeatMatchCard: ResponseGetHeartBeatMatchAnchorList): AccompanyHeartbeatMatchMainRecommendListBizModel {
            return AccompanyHeartbeatMatchMainRecommendListBizModel().apply {
                // The response order is kept. A null anchors list leaves anchorList empty.
                heartBeatMatchCard.anchors?.forEach {
                    this.anchorList.add(AccompanyHeartbeatMatchMainAnchorInfoBizModel.from(it))
                }

                this.introAction = heartBeatMatchCard.introduction ?: ""

                // The defaults 20 and 300 repeat the property initializers, so a missing value
                // gives the same result as a fresh instance.
                this.slipLimitCount = heartBeatMatchCard.slipLimitCount ?: 20

                this.nextRequestDurationLimit = heartBeatMatchCard.nextRequestDurationLimit ?: 300
            }
        }
    }


}
