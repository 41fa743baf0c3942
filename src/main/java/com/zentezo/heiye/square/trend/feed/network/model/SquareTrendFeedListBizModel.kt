/*
 * Converts four kinds of feed list responses (square, person, topic and music-club feeds) into one
 * shared model, so callers can handle any of them the same way. Each overload of from starts with
 * a fresh model holding default values. If the response is non-null, it copies the performance ID
 * and last-page flag and passes the nested card group to SquareTrendFeedCardGroupBizModel.from.
 * The header group, topic and music-club info are set only by the overload whose response carries
 * them. A null response yields a model with only default values rather than null, so callers never
 * receive null.
 */
package com.zentezo.heiye.square.trend.feed.network.model

import com.zentezo.heiye.square.trend.topic.network.model.SquareTrendTopicMainItemBizModel

import fm.lizhi.hy.social.protocol.service.GetPersonTrendListResponse
import fm.lizhi.hy.social.protocol.service.GetSquareTrendListResponse
import fm.lizhi.hy.social.protocol.service.GetTopicTrendListResponse
import fm.lizhi.hy.social.protocol.service.ResponseMusicClubTrendList

/**
 * 带卡片的帖子流通用 Model。
 * 包含协议：
 *      GetSquareTrendListResponse
 *      GetPersonTrendListResponse
 *      GetTopicTrendListResponse
 *      ResponseMusicClubTrendList
 */
class SquareTrendFeedListBizModel {
        companion object {
        const val TAG = "SquareTrendFeedListResponseBizModel"
        /**
         * Only this overload sets headGroup, so models built from the other three responses always
         * leave it null.
         */
        fun from(data: GetSquareTrendListResponse?): SquareTrendFeedListBizModel {
            val bizModel = SquareTrendFeedListBizModel()
            data?.run {
                bizModel.performanceID = performanceID
                bizModel.isLastPage = isLastPage ?: 1
                bizModel.headGroup = SquareTrendFeedHeadGroupBizModel.from(headerGroup)
                bizModel.cardGroup = SquareTrendFeedCardGroupBizModel.from(cardGroup)
            }
            return bizModel
        }
        fun from(data: GetPersonTrendListResponse?): SquareTrendFeedListBizModel {
            val bizModel = SquareTrendFeedListBizModel()
            data?.run {
                bizModel.performanceID = performanceID
                bizModel.isLastPage = isLastPage ?: 1
                bizModel.cardGroup = SquareTrendFeedCardGroupBizModel.from(cardGroup)
            }
            return bizModel
        }
        fun from(data: GetTopicTrendListResponse?): SquareTrendFeedListBizModel {
            val bizModel = SquareTrendFeedListBizModel()
            data?.run {
                bizModel.performanceID = performanceID
                bizModel.isLastPage = isLastPage ?: 1
                bizModel.cardGroup = SquareTrendFeedCardGroupBizModel.from(cardGroup)
                // Only the topic response fills topic; the other overloads leave it null.
                bizModel.topic = SquareTrendTopicMainItemBizModel.from(topic)
            }
            return bizModel
        }
                        fun from(data: ResponseMusicClubTrendList?): SquareTrendFeedListBizModel {
            val bizModel = SquareTrendFeedListBizModel()
            data?.run {
                // The music-club response names its fields performanceId and feedCardGroup, unlike
                // the other three responses, so this overload reads them under those names.
                bizModel.performanceID = performanceId
                bizModel.isLastPage = isLastPage ?: 1
                bizModel.cardGroup = SquareTrendFeedCardGroupBizModel.from(feedCardGroup)
                bizModel.musicClubInfo = SquareTrendFeedMusicClubDetailBizModel.from(musicClubInfo)
            }
            return bizModel
        }
    }

    /**
     * Copied unchanged from whichever response built the model; it stays null when the response or
     * its field is null.
     */
    var performanceID: String? = null
    /**
     * 是否为最后一页，0 或 1；协议字段为空时为 1。
     */
    var isLastPage: Int = 1

    // 可选字段，由 model 类型来判断使用哪个
    /**
     * 列表头部
     */
    var headGroup: SquareTrendFeedHeadGroupBizModel? = null
    /**
     * 卡片组动态列表
     */
    var cardGroup: SquareTrendFeedCardGroupBizModel? = null
    /**
     * 主题信息
     */
    var topic: SquareTrendTopicMainItemBizModel? = null
    /**
     * 社团信息
     */
    var musicClubInfo: SquareTrendFeedMusicClubDetailBizModel? = null
}
