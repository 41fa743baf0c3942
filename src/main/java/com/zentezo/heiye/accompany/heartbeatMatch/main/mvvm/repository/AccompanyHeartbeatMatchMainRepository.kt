/*
 * Wraps the heartbeat-match network service. It creates the service lazily and reaches it through
 * its contract interface. Each public method sends one request: the anchor list either trimmed to
 * a mutable list or passed back whole, matching with an anchor, or a card operation. Results come
 * back through optional callbacks, which are called only if non-null.
 */
package com.zentezo.heiye.accompany.heartbeatMatch.main.mvvm.repository

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.accompany.heartbeatMatch.main.network.AccompanyHeartbeatMatchMainNetworkService
import com.zentezo.heiye.accompany.heartbeatMatch.main.network.contract.AccompanyHeartbeatMatchMainNetworkContract
import com.zentezo.heiye.accompany.heartbeatMatch.main.network.model.AccompanyHeartbeatMatchMainAnchorInfoBizModel
import com.zentezo.heiye.accompany.heartbeatMatch.main.network.model.AccompanyHeartbeatMatchMainMatchResultBizModel
import com.zentezo.heiye.accompany.heartbeatMatch.main.network.model.AccompanyHeartbeatMatchMainRecommendListBizModel
import com.dorvinia.cylavik.lzlogan.Logz

class AccompanyHeartbeatMatchMainRepository {
    /**
     * The network service is created on the first request, and that one instance is reused for
     * this repository's lifetime.
     */
    private val networkServiceLazy = lazy {
        MethodTracer.i(34830)
        val networkService =  AccompanyHeartbeatMatchMainNetworkService()
        MethodTracer.o(34830)
        networkService
    }

    private val accompanyHeartBeatService: AccompanyHeartbeatMatchMainNetworkContract
        get() {
            MethodTracer.i(34836)
            // This relies on the service object implementing the contract; each access goes
            // through the same lazy instance.
            val contract = (networkServiceLazy.value as AccompanyHeartbeatMatchMainNetworkContract)
            MethodTracer.o(34836)
            return contract
        }

    /**
     * Pulls only anchorList out of the response and copies it into a new mutable list, so the
     * callback can change that list without touching the model.
     */
    fun getHeartBeatMatchAnchor(page: Int, function: ((MutableList<AccompanyHeartbeatMatchMainAnchorInfoBizModel>) -> Unit)?
    ) {
        MethodTracer.i(34837)
        accompanyHeartBeatService.getAnchorList(page) { heartBeatMatchBizModel ->
            MethodTracer.i(34832)
            val anchorList = heartBeatMatchBizModel.anchorList
            function?.invoke(anchorList.toMutableList())
            MethodTracer.o(34832)
        }
        MethodTracer.o(34837)
    }

    /**
     * Unlike getHeartBeatMatchAnchor, this hands the callback the full response model with nothing
     * taken out.
     */
    fun getAnchorList2(page: Int, function: ((AccompanyHeartbeatMatchMainRecommendListBizModel) -> Unit)?
    ) {
        MethodTracer.i(34838)
        accompanyHeartBeatService.getAnchorList(page, function)
        MethodTracer.o(34838)
    }

    fun matchAnchor(
        userId: Long,
        targetAvatar: String,
        function: ((AccompanyHeartbeatMatchMainMatchResultBizModel?) -> Unit)?
    ) {
        MethodTracer.i(34840)
        // The log labels userId as the target user.
        Logz.tag("AccompanyHeartbeatMatchMainRepository").i("matchHeartBeatMatchAnchor targetUserId: $userId")
        accompanyHeartBeatService.matchAnchor(userId, targetAvatar) { matchResultBean ->
            MethodTracer.i(34834)
            function?.invoke(matchResultBean)
            MethodTracer.o(34834)
        }
        MethodTracer.o(34840)
    }

    /**
     * Nothing comes back from this call: it has no callback and returns no result.
     */
    fun operateCard2(cardType: Int, cardId: Long) {
        MethodTracer.i(34839)
        accompanyHeartBeatService.operateCard(cardType, cardId)
        MethodTracer.o(34839)
    }

    companion object
}
