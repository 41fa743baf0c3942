package com.zentezo.heiye.square.trend.feed.network.contract

import com.zentezo.heiye.square.trend.feed.network.model.SquareTrendFeedLikeBizModel
import com.zentezo.heiye.square.trend.feed.network.model.SquareTrendFeedListBizModel

/**
 * 帖子流网络请求
 * The list fetches answer null when the request fails or the response's code is not 0 or it has no data.
 */
interface SquareTrendFeedNetworkContract {

    /**
     * 请求接口：社区:广场帖子流
     */
    suspend fun fetchSquareTrendFeedSquareList(tabId: String, performanceID: String): SquareTrendFeedListBizModel?

    /**
     * 请求接口：社区:话题帖子流
     */
    suspend fun fetchSquareTrendFeedTopicList(performanceID: String, topicId: Long): SquareTrendFeedListBizModel?

    /**
     * 请求接口：社区:个人主页帖子流
     */
    suspend fun fetchSquareTrendFeedUserInfoList(performanceID: String, userId: Long): SquareTrendFeedListBizModel?

    /**
     * 请求接口：社区:音乐俱乐部帖子流
     */
    suspend fun getMusicClubTrendList(performanceID: String, musicClubId: Long): SquareTrendFeedListBizModel?

    /**
     * 请求接口：社区:点赞操作
     */
    fun fetchSquareTrendLike(
        trendId: Long,
        commentId: Long,
        operateType: Int,
        callback: ((SquareTrendFeedLikeBizModel) -> Unit)?
    )

    /**
     * 请求接口：社区:语音播放时长上报
     */
    fun reportVoiceListen(trendID: Long, duration: Int, trendUserID: Long)
}
