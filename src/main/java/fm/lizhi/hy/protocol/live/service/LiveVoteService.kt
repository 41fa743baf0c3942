/*
 * Declares five vote operations (fetch config, fetch info, start, vote on an option, close), each
 * offered in two forms. Every operation pairs one request struct with an ITResponse-wrapped
 * response of the matching name.
 */
package fm.lizhi.hy.protocol.live.service

import com.zentezo.itnet.lthrift.service.Future
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import fm.lizhi.hy.protocol.live.request.RequestCloseVote
import fm.lizhi.hy.protocol.live.request.RequestGetVoteConfig
import fm.lizhi.hy.protocol.live.request.RequestGetVoteInfo
import fm.lizhi.hy.protocol.live.request.RequestStartVote
import fm.lizhi.hy.protocol.live.request.RequestVoteTopic
import fm.lizhi.hy.protocol.live.response.ResponseCloseVote
import fm.lizhi.hy.protocol.live.response.ResponseGetVoteConfig
import fm.lizhi.hy.protocol.live.response.ResponseGetVoteInfo
import fm.lizhi.hy.protocol.live.response.ResponseStartVote
import fm.lizhi.hy.protocol.live.response.ResponseVoteTopic

interface LiveVoteService {
    /**
     * Callback forms deliver the ITResponse through the MethodCallback and also return a Future.
     */
    fun getVoteConfig(request: RequestGetVoteConfig, callback: MethodCallback<ITResponse<ResponseGetVoteConfig>>): Future
    fun getVoteInfo(request: RequestGetVoteInfo, callback: MethodCallback<ITResponse<ResponseGetVoteInfo>>): Future
    fun startVote(request: RequestStartVote, callback: MethodCallback<ITResponse<ResponseStartVote>>): Future
    fun voteTopic(request: RequestVoteTopic, callback: MethodCallback<ITResponse<ResponseVoteTopic>>): Future
    fun closeVote(request: RequestCloseVote, callback: MethodCallback<ITResponse<ResponseCloseVote>>): Future

    /**
     * Suspend forms share names with the callback forms and differ only by lacking the callback
     * parameter, so the argument count picks the overload. They must be called from a coroutine.
     */
    suspend fun getVoteConfig(request: RequestGetVoteConfig): ITResponse<ResponseGetVoteConfig>
    suspend fun getVoteInfo(request: RequestGetVoteInfo): ITResponse<ResponseGetVoteInfo>
    suspend fun startVote(request: RequestStartVote): ITResponse<ResponseStartVote>
    /**
     * RequestVoteTopic carries voteId and optionId, and both may be null.
     */
    suspend fun voteTopic(request: RequestVoteTopic): ITResponse<ResponseVoteTopic>
    suspend fun closeVote(request: RequestCloseVote): ITResponse<ResponseCloseVote>
}
