/*
 * Sends vote config, start and close requests through a lazily built LiveVoteServiceClient and
 * turns each response into a plain lambda callback. Each public method builds its request object
 * and hands it to the client together with a matching nested callback class, and the client later
 * calls onSuccess or onError on that class. Every onSuccess logs the code and message, shows any
 * prompt carried in the response data, and then decides whether and how to invoke the caller's
 * lambda. The three callback classes differ in how they treat non-zero codes, missing data and
 * exceptions.
 */
package com.zentezo.hy.live.component.roomOperation.vote.network

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.live.component.roomOperation.vote.network.contract.LiveRoomOperationVoteNetworkContract
import com.zentezo.hy.live.component.roomOperation.vote.network.model.LiveRoomOperationVoteConfigBizModel
import com.zentezo.hy.live.component.roomOperation.vote.util.LiveRoomOperationVoteLogUtil
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import fm.lizhi.hy.live.protocol.LiveVoteAnchorStartInfo
import fm.lizhi.hy.live.protocol.LiveVoteTopicStartInfo
import fm.lizhi.hy.protocol.live.request.RequestCloseVote
import fm.lizhi.hy.protocol.live.request.RequestGetVoteConfig
import fm.lizhi.hy.protocol.live.request.RequestStartVote
import fm.lizhi.hy.protocol.live.response.ResponseCloseVote
import fm.lizhi.hy.protocol.live.response.ResponseGetVoteConfig
import fm.lizhi.hy.protocol.live.response.ResponseStartVote
import fm.lizhi.hy.protocol.live.service.LiveVoteServiceClient

class LiveRoomOperationVoteNetworkService : LiveRoomOperationVoteNetworkContract {

    companion object {}

    /**
     * Built on first access and shared by all requests from this instance; withConfig is applied
     * once, when the client is created.
     */
    private val mLiveVoteServiceClient: LiveVoteServiceClient by lazy {
        MethodTracer.i(7129)
        val client = LiveVoteServiceClient().withConfig()
        MethodTracer.o(7129)
        client
    }

    /**
     * Each public method reads the client through this accessor, so the first request of any kind
     * creates it.
     */
    val liveVoteServiceClient: LiveVoteServiceClient
        get() {
            MethodTracer.i(7134)
            val value = mLiveVoteServiceClient
            MethodTracer.o(7134)
            return value
        }

    override fun getVoteConfig(
        callback: ((LiveRoomOperationVoteConfigBizModel) -> Unit)?
    ) {
        MethodTracer.i(7135)
        // The config request carries no fields; the result reaches the caller only through
        // GetVoteConfigCallback.
        liveVoteServiceClient.getVoteConfig(RequestGetVoteConfig(), GetVoteConfigCallback(callback))
        MethodTracer.o(7135)
    }

    override fun startVote(
        live_id: Long,
        voteType: Int,
        anchorInfo: LiveVoteAnchorStartInfo?,
        topicInfo: LiveVoteTopicStartInfo?,
        callback: ((Int, String?, Long) -> Unit)?
    ) {
        MethodTracer.i(7136)
        // Arguments follow the RequestStartVote constructor order: live id, vote type, then anchor
        // and topic info, either of which may be null.
        val requestSendMessage = RequestStartVote(
            live_id,
            voteType,
            anchorInfo,
            topicInfo
        )
        liveVoteServiceClient.startVote(requestSendMessage, StartVoteCallback(callback))
        MethodTracer.o(7136)
    }

    override fun closeVote(
        voteId: Long,
        callback: ((Int, String?) -> Unit)?
    ) {
        MethodTracer.i(7137)
        // Only the vote id is sent; the outcome arrives through CloseVoteCallback.
        val requestCloseVote = RequestCloseVote(
            voteId
        )
        liveVoteServiceClient.closeVote(requestCloseVote, CloseVoteCallback(callback))
        MethodTracer.o(7137)
    }

    /**
     * 获取投票配置回调
     */
    class GetVoteConfigCallback(
        private val callback: ((LiveRoomOperationVoteConfigBizModel) -> Unit)?
    ) : MethodCallback<ITResponse<ResponseGetVoteConfig>> {
        override fun onSuccess(response: ITResponse<ResponseGetVoteConfig>) {
            MethodTracer.i(7126)
            LiveRoomOperationVoteLogUtil.getLogProvider().logInfoWithArgs(
                "LiveRoomOperationVoteNetworkService",
                "getVoteConfig",
                "getVoteConfig code: ${response?.code} msg: ${response?.msg}"
            )

            // The prompt is shown before the code is checked, so a server prompt appears even when
            // the request failed.
            response?.data?.prompt?.let {
                PromptUtil.getInstance().showPromptFromProto(it)
            }

            // A code of 0 with data maps the proto through from(). A code of 0 with null data
            // invokes nothing. Any other code delivers a default-constructed model instead.
            if (response?.code == 0) {
                response.data?.let { callback?.invoke(LiveRoomOperationVoteConfigBizModel.from(it)) }
            } else {
                callback?.invoke(LiveRoomOperationVoteConfigBizModel())
            }
            MethodTracer.o(7126)
        }

        /**
         * Exceptions end here: the config lambda is not invoked, so the caller receives no result
         * on this path.
         */
        override fun onError(e: Exception) {
            MethodTracer.i(7127)
            LiveRoomOperationVoteLogUtil.getLogProvider().logErrorWithArgs(
                "LiveRoomOperationVoteNetworkService",
                "getVoteConfig",
                "getVoteConfig exception: $e"
            )
            MethodTracer.o(7127)
        }
    }

    /**
     * 投票回调
     */
    class StartVoteCallback(
        private val callback: ((Int, String?, Long) -> Unit)?
    ) : MethodCallback<ITResponse<ResponseStartVote>> {
        override fun onSuccess(response: ITResponse<ResponseStartVote>) {
            MethodTracer.i(7131)
            LiveRoomOperationVoteLogUtil.getLogProvider().logInfoWithArgs(
                "LiveRoomOperationVoteNetworkService",
                "startVote",
                "startVote code: ${response?.code} msg: ${response?.msg}"
            )

            // As with config, the prompt shows regardless of the code, ahead of the callback.
            response?.data?.prompt?.let {
                PromptUtil.getInstance().showPromptFromProto(it)
            }
            // Any code, zero or not, is passed straight to the caller, and the vote id falls back
            // to 0 when data is absent; for example, code 3 with no data yields (3, msg, 0).
            if (response != null) {
                callback?.invoke(
                    response.code,
                    response.msg,
                    response.data?.voteId ?: 0L
                )
            }
            MethodTracer.o(7131)
        }

        /**
         * Errors are logged and reported to the start callback as a failed result.
         */
        override fun onError(e: Exception) {
            MethodTracer.i(7132)
            LiveRoomOperationVoteLogUtil.getLogProvider().logErrorWithArgs(
                "LiveRoomOperationVoteNetworkService",
                "startVote",
                "startVote exception: $e"
            )
            // The exception message may be null, which the String? parameter allows; the vote id
            // is 0 because no vote was created.
            callback?.invoke(-1, e.message, 0L)
            MethodTracer.o(7132)
        }
    }

    /**
     * 关闭投票回调
     */
    class CloseVoteCallback(
        private val callback: ((Int, String?) -> Unit)?
    ) : MethodCallback<ITResponse<ResponseCloseVote>> {
        override fun onSuccess(response: ITResponse<ResponseCloseVote>) {
            MethodTracer.i(7123)
            LiveRoomOperationVoteLogUtil.getLogProvider().logInfoWithArgs(
                "LiveRoomOperationVoteNetworkService",
                "closeVote",
                "closeVote code: ${response?.code} msg: ${response?.msg}"
            )

            response?.data?.prompt?.let {
                PromptUtil.getInstance().showPromptFromProto(it)
            }
            // The server code and message reach the caller unchanged, and the caller decides
            // whether the close succeeded.
            if (response != null) {
                callback?.invoke(
                    response.code,
                    response.msg
                )
            }
            MethodTracer.o(7123)
        }

        /**
         * Unlike startVote, errors are only logged and never reach the callback.
         */
        override fun onError(e: Exception) {
            MethodTracer.i(7124)
            LiveRoomOperationVoteLogUtil.getLogProvider().logErrorWithArgs(
                "LiveRoomOperationVoteNetworkService",
                "closeVote",
                "closeVote exception: $e"
            )
            MethodTracer.o(7124)
        }
    }
}
