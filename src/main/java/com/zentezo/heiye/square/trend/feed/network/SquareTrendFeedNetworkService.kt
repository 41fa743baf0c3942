/*
 * get() hands out one lazily built service, typed as the contract. That service builds its
 * SocialServiceClient with withConfig on first use and sends every request through it. Each list
 * fetch wraps its ids in the matching request, awaits the result and maps its data with
 * SquareTrendFeedListBizModel.from. The like wraps the caller's function in LikeTrendCallback. The
 * listen report uses ReportVoiceListenCallback, which ignores both outcomes.
 */
package com.zentezo.heiye.square.trend.feed.network

import com.zentezo.heiye.square.trend.feed.network.contract.SquareTrendFeedNetworkContract
import com.zentezo.heiye.square.trend.feed.network.model.SquareTrendFeedLikeBizModel
import com.zentezo.heiye.square.trend.feed.network.model.SquareTrendFeedListBizModel
import com.zentezo.hy.common.idl.CommonIDLMethodCallback
import com.zentezo.hy.common.idl.withConfig
import fm.lizhi.hy.social.protocol.service.GetPersonTrendListRequest
import fm.lizhi.hy.social.protocol.service.GetSquareTrendListRequest
import fm.lizhi.hy.social.protocol.service.GetTopicTrendListRequest
import fm.lizhi.hy.social.protocol.service.LikeTrendRequest
import fm.lizhi.hy.social.protocol.service.LikeTrendResponse
import fm.lizhi.hy.social.protocol.service.RequestMusicClubTrendList
import fm.lizhi.hy.social.protocol.service.RequestReportAudioPlaybackDuration
import fm.lizhi.hy.social.protocol.service.ResponseReportAudioPlaybackDuration
import fm.lizhi.hy.social.protocol.service.SocialServiceClient

/**
 * Implements the contract with one request per call: the list fetches suspend until the response
 * arrives (success as CommonIDLMethodCallback counts it: code 0 with data), the like and the
 * report answer through callbacks.
 */
class SquareTrendFeedNetworkService : SquareTrendFeedNetworkContract {

    companion object {
        /**
         * lazy is synchronized by default, so every caller of get() shares one service.
         */
        private val instance: SquareTrendFeedNetworkContract by lazy {
            SquareTrendFeedNetworkService()
        }

        /**
         * Callers get the contract type, not this class.
         */
        fun get(): SquareTrendFeedNetworkContract = instance
    }

    /**
     * Built on the first request, then shared by every call on this instance.
     */
    private val mSocialServiceClient by lazy {
        SocialServiceClient().withConfig()
    }

    override suspend fun fetchSquareTrendFeedSquareList(tabId: String, performanceID: String): SquareTrendFeedListBizModel? {
        // The request takes performanceID first and tabId second, the reverse of this method's
        // parameter order.
        val result = mSocialServiceClient.getSquareTrendList(GetSquareTrendListRequest(performanceID, tabId))
        // Reading data into a local means the null check and from() see the same value, and it
        // allows the smart cast.
        val data = result.data
        // Both conditions are needed: code 0 with null data returns null, and so does data with a
        // non-zero code.
        return if (result.code == 0 && data != null) SquareTrendFeedListBizModel.from(data) else null
    }

    override suspend fun fetchSquareTrendFeedTopicList(performanceID: String, topicId: Long): SquareTrendFeedListBizModel? {
        val result = mSocialServiceClient.getTopicTrendList(GetTopicTrendListRequest(performanceID, topicId))
        val data = result.data
        return if (result.code == 0 && data != null) SquareTrendFeedListBizModel.from(data) else null
    }

    override suspend fun fetchSquareTrendFeedUserInfoList(performanceID: String, userId: Long): SquareTrendFeedListBizModel? {
        val result = mSocialServiceClient.getPersonTrendList(GetPersonTrendListRequest(performanceID, userId))
        val data = result.data
        return if (result.code == 0 && data != null) SquareTrendFeedListBizModel.from(data) else null
    }

    override suspend fun getMusicClubTrendList(performanceID: String, musicClubId: Long): SquareTrendFeedListBizModel? {
        val result = mSocialServiceClient.getMusicClubTrendList(RequestMusicClubTrendList(performanceID, musicClubId))
        val data = result.data
        return if (result.code == 0 && data != null) SquareTrendFeedListBizModel.from(data) else null
    }

    override fun fetchSquareTrendLike(
        trendId: Long,
        commentId: Long,
        operateType: Int,
        callback: ((SquareTrendFeedLikeBizModel) -> Unit)?
    ) {
        // A null callback is allowed; the request is still sent and its result is dropped.
        mSocialServiceClient.likeTrend(LikeTrendRequest(trendId, commentId, operateType), LikeTrendCallback(callback))
    }

    override fun reportVoiceListen(trendID: Long, duration: Int, trendUserID: Long) {
        // Nothing is returned and both outcomes are ignored, so the caller learns nothing about
        // success.
        mSocialServiceClient.reportAudioPlaybackDuration(
            RequestReportAudioPlaybackDuration(trendID, duration, trendUserID),
            ReportVoiceListenCallback()
        )
    }

    /**
     * Only code 0 reaches the callback; a failure invokes nothing.
     */
    class LikeTrendCallback(val callback: ((SquareTrendFeedLikeBizModel) -> Unit)?) :
        CommonIDLMethodCallback<LikeTrendResponse> {
        override fun onResultFail(code: Int, msg: String) {
        }

        override fun onResultSuccess(result: LikeTrendResponse) {
            // A success delivery still checks the response's own code, so a response with a
            // non-zero or null code is also dropped.
            if (result.code == 0) {
                // Because of the check above, the model handed on always has code 0.
                callback?.invoke(SquareTrendFeedLikeBizModel.from(result))
            }
        }
    }

    /**
     * The report has no answer to pass on.
     */
    class ReportVoiceListenCallback : CommonIDLMethodCallback<ResponseReportAudioPlaybackDuration> {
        override fun onResultFail(code: Int, msg: String) {
        }

        override fun onResultSuccess(result: ResponseReportAudioPlaybackDuration) {
        }
    }
}
