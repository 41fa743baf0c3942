/*
 * Sends vote-info and vote requests through one vote service client, wrapping each caller's lambda
 * in a MethodCallback. Each callback logs the response, shows any server prompt, and then reports
 * back to the caller. getVoteInfo hands back a converted model only when the response code is 0
 * and a body is present. voteTopic always reports the response code. On error, both paths only
 * log, and the caller's lambda is not invoked.
 */
package com.zentezo.hy.live.component.lanmeBex.vote.network

import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.live.component.lanmeBex.vote.network.contract.LiveLanmeBexVoteNetworkContract
import com.zentezo.hy.live.component.lanmeBex.vote.network.model.LiveLanmeBexVoteInfoBizModel
import com.zentezo.hy.live.component.lanmeBex.vote.util.LiveLanmeBexVoteLogUtil
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import app.text.JsonUtils2
import fm.lizhi.hy.protocol.live.request.RequestGetVoteInfo
import fm.lizhi.hy.protocol.live.request.RequestVoteTopic
import fm.lizhi.hy.protocol.live.response.ResponseGetVoteInfo
import fm.lizhi.hy.protocol.live.response.ResponseVoteTopic
import fm.lizhi.hy.protocol.live.service.LiveVoteServiceClient

class LiveLanmeBexVoteNetworkService : LiveLanmeBexVoteNetworkContract {

    /**
     * Built and configured on first use, then shared by both request methods.
     */
    private val liveServiceClient by lazy { LiveVoteServiceClient().withConfig() }

    /**
     * 获取投票信息
     */
    override fun getVoteInfo(
        voteId: Long,
        liveId: Long,
        performanceId: String?,
        callback: ((LiveLanmeBexVoteInfoBizModel?) -> Unit)?
    ) {
        // performanceId may be null and is passed to the request unchanged.
        val request = RequestGetVoteInfo(voteId, liveId, performanceId)
        liveServiceClient.getVoteInfo(request, GetVoteInfoCallback(callback))
    }

    /**
     * 投票
     */
    override fun voteTopic(
        voteId: Long,
        optionId: Long,
        callback: ((Int) -> Unit)?
    ) {
        val request = RequestVoteTopic(voteId, optionId)
        liveServiceClient.voteTopic(request, VoteTopicCallback(callback))
    }

    /**
     * Turns the raw vote-info response into a LiveLanmeBexVoteInfoBizModel for the caller.
     */
    private class GetVoteInfoCallback(val callback: ((LiveLanmeBexVoteInfoBizModel?) -> Unit)?) :
        MethodCallback<ITResponse<ResponseGetVoteInfo>> {

        override fun onSuccess(data: ITResponse<ResponseGetVoteInfo>) {
            val response = data?.data
            LiveLanmeBexVoteLogUtil.voting.logInfoWithArgs(
                TAG,
                "getVoteInfo",
                "fetch vote info: rcode = ${data?.code}, data = ${JsonUtils2.toJson(response)}"
            )
            // The server prompt is shown whatever the response code, before deciding whether to
            // call back.
            response?.let {
                it.prompt?.let { prompt ->
                    PromptUtil.getInstance().showPromptFromProto(prompt)
                }
            }
            // With a non-zero code or a missing body, the caller receives nothing at all, not even
            // null, even though the lambda accepts null.
            if (data?.code == 0) {
                response?.let {
                    callback?.invoke(LiveLanmeBexVoteInfoBizModel.from(it))
                }
            }
        }

        /**
         * Only logs, so a caller waiting on getVoteInfo gets no notification when the request
         * fails.
         */
        override fun onError(e: Exception) {
            LiveLanmeBexVoteLogUtil.voting.logInfoWithArgs(
                TAG,
                "getVoteInfo",
                "fetch vote info exception = ${e?.message}"
            )
        }

    }

    /**
     * Passes the vote result to the caller as a bare response code.
     */
    private class VoteTopicCallback(val callback: ((Int) -> Unit)?) :
        MethodCallback<ITResponse<ResponseVoteTopic>> {
        override fun onSuccess(data: ITResponse<ResponseVoteTopic>) {
            val response = data?.data
            LiveLanmeBexVoteLogUtil.voting.logInfoWithArgs(
                TAG,
                "voteTopic",
                "voteTopic: rcode = ${data?.code}, data = ${JsonUtils2.toJson(response)}"
            )
            response?.let {
                it.prompt?.let { prompt ->
                    PromptUtil.getInstance().showPromptFromProto(prompt)
                }
            }
            // For example, a response with code 0 yields 0, and a response without a code yields
            // -1. The caller decides success from this value.
            callback?.invoke(data?.code ?: -1)
        }

        override fun onError(e: Exception) {
            LiveLanmeBexVoteLogUtil.voting.logInfoWithArgs(
                TAG,
                "voteTopic",
                "fetch vote info exception = ${e?.message}"
            )
        }
    }

    companion object {
        /**
         * A single tag shared by the log lines of both nested callbacks.
         */
        private const val TAG = "LiveLanmeBexVoteNetworkService"
    }
}
