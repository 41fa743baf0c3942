/*
 * Forwards vote config, start and close requests to one network service and passes each callback
 * through unchanged. The service is created on the first read of networkService and reused for
 * every later call. Each method returns at once, and results arrive only through the callbacks.
 * The MethodTracer i/o calls with matching ids bracket each body.
 */
package com.zentezo.hy.live.component.roomOperation.vote.mvvm.repository

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.roomOperation.vote.network.LiveRoomOperationVoteNetworkService
import com.zentezo.hy.live.component.roomOperation.vote.network.model.LiveRoomOperationVoteConfigBizModel
import fm.lizhi.hy.live.protocol.LiveVoteAnchorStartInfo
import fm.lizhi.hy.live.protocol.LiveVoteTopicStartInfo

class LiveRoomOperationVoteRepository {

    companion object {}

    /**
     * Kotlin's default synchronized lazy mode means concurrent first reads still share a single
     * service instance.
     */
    private val voteService by lazy {
        MethodTracer.i(7086)
        val service = LiveRoomOperationVoteNetworkService()
        MethodTracer.o(7086)
        service
    }

    /**
     * Every request goes through this getter, so the first request, whichever it is, creates the
     * service.
     */
    val networkService: LiveRoomOperationVoteNetworkService
        get() {
            MethodTracer.i(7088)
            val value = voteService
            MethodTracer.o(7088)
            return value
        }

    fun getVoteConfig2(
        callback: ((LiveRoomOperationVoteConfigBizModel) -> Unit)?
    ) {
        MethodTracer.i(7089)
        networkService.getVoteConfig(callback)
        MethodTracer.o(7089)
    }

    /**
     * The vote type and the two nullable info objects go into the start request as given; the
     * callback receives the code, the message and the vote id.
     */
    fun startVote2(
        live_id: Long,
        voteType: Int,
        anchorInfo: LiveVoteAnchorStartInfo?,
        topicInfo: LiveVoteTopicStartInfo?,
        callback: ((Int, String?, Long) -> Unit)?
    ) {
        MethodTracer.i(7090)
        networkService.startVote(live_id, voteType, anchorInfo, topicInfo, callback)
        MethodTracer.o(7090)
    }

    fun closeVote2(
        voteId: Long,
        callback: ((Int, String?) -> Unit)?
    ) {
        MethodTracer.i(7091)
        networkService.closeVote(voteId, callback)
        MethodTracer.o(7091)
    }
}
