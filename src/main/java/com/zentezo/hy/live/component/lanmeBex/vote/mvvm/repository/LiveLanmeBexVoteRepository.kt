/*
 * Wraps the vote network contract for the view model layer. The network service is built lazily on
 * the first request and reused after that. Both request methods pass their arguments and the
 * caller's nullable callback straight through, without changing or checking them.
 */
package com.zentezo.hy.live.component.lanmeBex.vote.mvvm.repository

import base.BaseViewModel2
import com.zentezo.hy.live.component.lanmeBex.vote.network.LiveLanmeBexVoteNetworkService
import com.zentezo.hy.live.component.lanmeBex.vote.network.contract.LiveLanmeBexVoteNetworkContract
import com.zentezo.hy.live.component.lanmeBex.vote.network.model.LiveLanmeBexVoteInfoBizModel

class LiveLanmeBexVoteRepository : BaseViewModel2() {

    /**
     * The lazy delegate means no service exists until a request runs, and every later call gets
     * the same instance.
     */
    private val mNetworkContract: Lazy<LiveLanmeBexVoteNetworkContract> = lazy {
        LiveLanmeBexVoteNetworkService()
    }

    private fun getNetworkContract(): LiveLanmeBexVoteNetworkContract {
        return mNetworkContract.value
    }

    fun requestVoteInfo(
        voteId: Long,
        liveId: Long,
        performanceId: String?,
        callback: ((infoBizModel: LiveLanmeBexVoteInfoBizModel?) -> Unit)?
    ) {
        // The callback may be null and is handed on unchanged, so the contract implementation
        // decides how results reach the caller.
        getNetworkContract().getVoteInfo(voteId, liveId, performanceId, callback)
    }

    fun requestVoteTopic(
        voteId: Long,
        optionId: Long,
        callback: ((rcode: Int) -> Unit)?
    ) {
        // The raw rcode goes back to the caller uninterpreted. The view model turns it into a
        // boolean.
        getNetworkContract().voteTopic(voteId, optionId, callback)
    }

}
