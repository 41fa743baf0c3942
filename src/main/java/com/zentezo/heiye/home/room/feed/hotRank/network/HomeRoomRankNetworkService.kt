/*
 * Sends hot-rank requests through two IDL service clients and turns each successful response into
 * biz models for a caller's function. Content for a live ID goes through the rank client, and the
 * rank list goes through the live client. A fresh private callback object for each request does
 * the mapping, and failures are dropped, so the caller's function runs only on success.
 */
package com.zentezo.heiye.home.room.feed.hotRank.network

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.room.feed.hotRank.network.contract.HomeRoomRankNetworkContract
import com.zentezo.heiye.home.room.feed.hotRank.network.model.HomeRoomFeedHotRankBizModel
import com.zentezo.heiye.home.room.feed.hotRank.network.model.HomeRoomRankContentInfoBizModel
import com.zentezo.heiye.home.room.feed.hotRank.util.HomeRoomRankLogUtil
import com.zentezo.hy.common.idl.CommonIDLMethodCallback
import com.zentezo.hy.common.idl.withConfig
import fm.lizhi.hy.live.protocol.service.LiveServiceClient
import fm.lizhi.hy.live.protocol.service.RequestGetHotRankInfo
import fm.lizhi.hy.live.protocol.service.ResponseGetHotRankInfo
import fm.lizhi.hy.rank.protocol.service.RankServiceClient
import fm.lizhi.hy.rank.protocol.service.RequestGetHotRankContent
import fm.lizhi.hy.rank.protocol.service.ResponseGetHotRankContent

class HomeRoomRankNetworkService : HomeRoomRankNetworkContract{

    companion object {}

    /**
     * Built once per service instance with withConfig applied, then shared by every content
     * request.
     */
    @get:JvmName("rankServiceClientLazy")
    private val rankServiceClient: RankServiceClient by lazy { RankServiceClient().withConfig() }

    fun getRankServiceClient() = MethodTracer.generateMethodSentinelForAssign(31030) {
        rankServiceClient
    }

    fun getLiveServiceClient() = MethodTracer.generateMethodSentinelForAssign(31031) {
        liveServiceClient
    }

    @get:JvmName("liveServiceClientLazy")
    private val liveServiceClient: LiveServiceClient by lazy { LiveServiceClient().withConfig() }

    override fun getHotRankContent(liveId: Long, function: ((HomeRoomRankContentInfoBizModel) -> Unit)?) = MethodTracer.generateMethodSentinelForInvoke<Unit>(31032) {
        HomeRoomRankLogUtil.getHotRankLogProvider().i("HomeRoomRankNetworkService", "getHotRankContent", "liveId: $liveId")

        val request = RequestGetHotRankContent(liveId)

        // The callback keeps liveId so that the model built from the response is tied back to the
        // room that was asked for.
        getRankServiceClient().getHotRankContent(request, HotRankContentCallback(function, liveId))
    }

    override fun getHotRankInfo(function: ((List<HomeRoomFeedHotRankBizModel>) -> Unit)?) = MethodTracer.generateMethodSentinelForInvoke<Unit>(31033) {
        getLiveServiceClient().getHotRankInfo(RequestGetHotRankInfo(), HotRankInfoCallback(function))
    }


    /**
     * Maps every entry of the rank list into a HomeRoomFeedHotRankBizModel and hands the whole
     * list to the caller.
     */
    private class HotRankInfoCallback(private val function: ((List<HomeRoomFeedHotRankBizModel>) -> Unit)?) : CommonIDLMethodCallback<ResponseGetHotRankInfo> {

        override fun onResultSuccess(result: ResponseGetHotRankInfo) = MethodTracer.generateMethodSentinelForInvoke<Unit>(31020) {
            val list = ArrayList<HomeRoomFeedHotRankBizModel>()

            // A null hotRankList is treated like an empty one, so the caller is still called, with
            // an empty list.
            result.hotRankList?.forEach {
                list.add(HomeRoomFeedHotRankBizModel.from(it))
            }

            function?.invoke(list)
        }

        /**
         * Failures end here with no callback and no logging, so the caller's function is not
         * invoked.
         */
        override fun onResultFail(rCode: Int, msg: String) = MethodTracer.generateMethodSentinelForInvoke(31021) {
        }
    }

    private class HotRankContentCallback(private val function: ((HomeRoomRankContentInfoBizModel) -> Unit)?,
                                        private val liveId: Long) : CommonIDLMethodCallback<ResponseGetHotRankContent> {

        override fun onResultFail(rCode: Int, msg: String) = MethodTracer.generateMethodSentinelForInvoke(31015) {
        }

        // Only the first entry of a non-empty content list is delivered
        override fun onResultSuccess(result: ResponseGetHotRankContent) = MethodTracer.generateMethodSentinelForInvoke<Unit>(31014) {
            // Null and empty lists both collapse to null, so the second let and the callback are
            // skipped; a list of three entries gives a single model built from index 0 with this
            // liveId.
            result.hotContentInfo?.let {
                if (it.isEmpty()) {
                    return@let null
                }
                else {
                    return@let it
                }
            }?.let {
                function?.invoke(HomeRoomRankContentInfoBizModel.from(liveId, it.first()))
            }
        }
    }
}
