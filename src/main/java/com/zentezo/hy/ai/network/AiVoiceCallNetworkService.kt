/*
 * Sends the AI voice call requests through SocialServiceClient and turns each protocol response
 * into the app's call, loop, agent and order beans before passing it to the caller's callbacks.
 * Creating a call and every operate request show any prompt the server attached, whether or not
 * the request succeeded. Cancelling a match, answering, refusing and hanging up all go through
 * operate, and differ only in the operate code, the liveId and how a failure is reported. Every
 * issued Future is stored in futures so clearAllFuture can cancel pending requests; the loop poll
 * removes its own Future once it completes.
 */
package com.zentezo.hy.ai.network

import com.zentezo.hy.ai.bean.AIAgentData
import com.zentezo.hy.ai.bean.AiSimpleUser
import com.zentezo.hy.ai.bean.AiVoiceCallLoopInfo
import com.zentezo.hy.ai.bean.AiVoiceCallOrderInfo
import com.zentezo.hy.ai.engine.bean.AiVoiceCallChannel
import com.zentezo.hy.ai.network.contract.AiIVoiceCallNetworkService
import com.zentezo.hy.ai.utils.AiVoiceCallLogUtil
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.itnet.lthrift.service.Future
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.live.protocol.CallChannelInfo
import fm.lizhi.hy.social.protocol.service.RequestCreateAiRolePlayOrder
import fm.lizhi.hy.social.protocol.service.RequestGetAgentInfo
import fm.lizhi.hy.social.protocol.service.RequestGetAiRolePlayOrder
import fm.lizhi.hy.social.protocol.service.RequestOperateAiRolePlayOrder
import fm.lizhi.hy.social.protocol.service.RequestReportLeaveStatus
import fm.lizhi.hy.social.protocol.service.ResponseCreateAiRolePlayOrder
import fm.lizhi.hy.social.protocol.service.ResponseGetAgentInfo
import fm.lizhi.hy.social.protocol.service.ResponseGetAiRolePlayOrder
import fm.lizhi.hy.social.protocol.service.ResponseOperateAiRolePlayOrder
import fm.lizhi.hy.social.protocol.service.ResponseReportLeaveStatus
import fm.lizhi.hy.social.protocol.service.SocialServiceClient

/**
 * AI 语音通话的请求，经由 SocialService 发出。
 * operateAiRolePlayOrder 的 operate：0 拨打（取消匹配后直接呼叫）| 1 接听 | 2 通话结束（拒绝、挂断）。
 * 每个请求的 Future 都被保存，clearAllFuture 取消尚未返回的请求。
 */
class AiVoiceCallNetworkService : AiIVoiceCallNetworkService {

    /**
     * Built on the first request, not when the service is constructed, with withConfig applied to
     * the client.
     */
    private val socialServiceClient: SocialServiceClient by lazy {
        SocialServiceClient().withConfig()
    }

    /**
     * Only the loop poll takes its Future out of this list on completion; all other requests stay
     * here until clearAllFuture runs.
     */
    private val futures = mutableListOf<Future>()

    override fun fetchCreateVoiceCall(
        agentId: Long,
        targetUserId: Long,
        callback: ((AiVoiceCallOrderInfo?) -> Unit)?,
        errorCallback: ((Int) -> Unit)?
    ) {
        AiVoiceCallLogUtil.get().logInfo("fetchCreateVoiceCall agentId=$agentId, targetUserId=$targetUserId")
        val future = socialServiceClient.createAiRolePlayOrder(
            RequestCreateAiRolePlayOrder(agentId, targetUserId),
            object : MethodCallback<ITResponse<ResponseCreateAiRolePlayOrder>> {
                override fun onSuccess(response: ITResponse<ResponseCreateAiRolePlayOrder>) {
                    AiVoiceCallLogUtil.get().logInfo("fetchCreateVoiceCall code=${response.code}")
                    val data = response.data
                    // The prompt is shown before the code is checked, so a failed create can still
                    // display the server's message.
                    showPrompt(data?.prompt)
                    // Success needs both code 0 and non-null data; a code 0 response without data
                    // goes to errorCallback with code 0.
                    if (response.code == 0 && data != null) {
                        callback?.invoke(AiVoiceCallOrderInfo().apply {
                            // A missing callId or status becomes 0 rather than failing the whole
                            // result.
                            callId = data.callId ?: 0L
                            status = data.status ?: 0
                            callChannel = toChannel(data.callChannelInfo)
                            report = data.report
                            remind = data.remind
                        })
                    } else {
                        errorCallback?.invoke(response.code)
                    }
                }

                override fun onError(e: Exception) {
                    AiVoiceCallLogUtil.get().logError("fetchCreateVoiceCall error=${e.message}")
                    // A transport failure reaches errorCallback as code -1.
                    errorCallback?.invoke(-1)
                }
            }
        )
        futures.add(future)
    }

    override fun clearAllFuture() {
        // Cancels every stored Future first, then empties the list, so a later call starts with no
        // tracked requests.
        futures.forEach { it.cancel() }
        futures.clear()
    }

    override fun fetchAiVoiceCallLoopInfo(
        callId: Long,
        status: Int,
        callback: ((AiVoiceCallLoopInfo?) -> Unit)?
    ) {
        // The callback may run before getAiRolePlayOrder returns; finished records that case so
        // the already completed Future is never stored, and pending lets a later callback remove
        // its own Future.
        var pending: Future? = null
        var finished = false
        val future = socialServiceClient.getAiRolePlayOrder(
            RequestGetAiRolePlayOrder(callId, status),
            object : MethodCallback<ITResponse<ResponseGetAiRolePlayOrder>> {
                override fun onSuccess(response: ITResponse<ResponseGetAiRolePlayOrder>) {
                    finished = true
                    // pending is still null if the callback ran synchronously, and then there is
                    // nothing to remove.
                    pending?.let { futures.remove(it) }
                    val data = response.data
                    if (response.code == 0 && data != null) {
                        callback?.invoke(AiVoiceCallLoopInfo().apply {
                            // Falls back to the requested callId when the response omits it.
                            this.callId = data.callId ?: callId
                            this.status = data.status ?: 0
                            countDown = data.countDown ?: 0
                            heartBeatInterval = data.heartBeatInterval ?: 0
                            matchState = data.matchState ?: 0
                            targetUser = data.targetUser?.let { user ->
                                AiSimpleUser().apply {
                                    userId = user.userId ?: 0L
                                    name = user.name
                                    potrait = user.image
                                    gender = user.gender ?: 0
                                    age = user.age ?: 0
                                }
                            }
                        })
                    } else {
                        AiVoiceCallLogUtil.get().logError("fetchAiVoiceCallLoopInfo code=${response.code}")
                        // Failures give the callback null and no error code, so the caller cannot
                        // tell a server code from a transport error.
                        callback?.invoke(null)
                    }
                }

                override fun onError(e: Exception) {
                    finished = true
                    pending?.let { futures.remove(it) }
                    AiVoiceCallLogUtil.get().logError("fetchAiVoiceCallLoopInfo error=${e.message}")
                    callback?.invoke(null)
                }
            }
        )
        pending = future
        if (!finished) futures.add(future)
    }

    override fun fetchAiAgentInfo(agentId: Long, callback: ((AIAgentData?) -> Unit)?) {
        val future = socialServiceClient.getAgentInfo(
            RequestGetAgentInfo(agentId),
            object : MethodCallback<ITResponse<ResponseGetAgentInfo>> {
                override fun onSuccess(response: ITResponse<ResponseGetAgentInfo>) {
                    val agent = response.data?.agent
                    // The agent is nested inside the data, so a code 0 response without an agent
                    // is also reported as null.
                    if (response.code == 0 && agent != null) {
                        callback?.invoke(AIAgentData().apply {
                            // Keeps the requested agentId when the server leaves it out.
                            this.agentId = agent.agentId ?: agentId
                            nickname = agent.nickname
                            nicknameImg = agent.nicknameImage
                            age = agent.age ?: 0
                            gender = agent.gender ?: 0
                            tag = agent.tag
                            avatar = agent.avatar
                            agentDesc = agent.agentDesc
                            tips = agent.tips
                            action = agent.action
                            callBackground = agent.callBackground
                            agentIntroduce = agent.agentIntroduce
                            agentQuotes = agent.agentQuotes
                            preCallDeclaration = agent.preCallDeclaration
                        })
                    } else {
                        AiVoiceCallLogUtil.get().logError("fetchAiAgentInfo code=${response.code}")
                        callback?.invoke(null)
                    }
                }

                override fun onError(e: Exception) {
                    AiVoiceCallLogUtil.get().logError("fetchAiAgentInfo error=${e.message}")
                    callback?.invoke(null)
                }
            }
        )
        futures.add(future)
    }

    override fun fetchCancelVoiceCallMatch(
        callId: Long,
        callback: ((AiVoiceCallOrderInfo?) -> Unit)?
    ) {
        // Operate code 0 with liveId 0 and no error callback, so any failure reaches the callback
        // as null.
        operate(0, callId, 0L, { data ->
            callback?.invoke(data?.let { toOrderInfo(callId, it) })
        }, null)
    }

    override fun fetchAnswerVoiceCall(
        callId: Long,
        callback: ((AiVoiceCallOrderInfo?) -> Unit)?,
        errorCallback: ((Int) -> Unit)?
    ) {
        // Operate code 1; because errorCallback is passed, a failure goes there as a code instead
        // of a null order.
        operate(1, callId, 0L, { data ->
            callback?.invoke(data?.let { toOrderInfo(callId, it) })
        }, errorCallback)
    }

    override fun fetchRefuseVoiceCall(callId: Long, callback: ((Boolean) -> Unit)?) {
        // Operate code 2 without a liveId; true only when the response had code 0 and data.
        operate(2, callId, 0L, { data -> callback?.invoke(data != null) }, null)
    }

    override fun fetchReportVoiceCallLeaveStatus(liveId: Long, callback: (() -> Unit)?) {
        val future = socialServiceClient.reportLeaveStatus(
            RequestReportLeaveStatus(liveId),
            object : MethodCallback<ITResponse<ResponseReportLeaveStatus>> {
                override fun onSuccess(response: ITResponse<ResponseReportLeaveStatus>) {
                    AiVoiceCallLogUtil.get().logInfo("fetchReportVoiceCallLeaveStatus code=${response.code}")
                    // The callback fires only on code 0; a non-zero code or a transport error is
                    // just logged, and the callback is never called.
                    if (response.code == 0) {
                        callback?.invoke()
                    }
                }

                override fun onError(e: Exception) {
                    AiVoiceCallLogUtil.get().logError("fetchReportVoiceCallLeaveStatus error=${e.message}")
                }
            }
        )
        futures.add(future)
    }

    override fun fetchHangUpVoiceCall(callId: Long, liveId: Long, callback: ((Boolean) -> Unit)?) {
        // Same operate code 2 as refusing, but it carries the room's liveId.
        operate(2, callId, liveId, { data -> callback?.invoke(data != null) }, null)
    }

    /**
     * 成功（code 0）时 onResult 收到响应数据，否则收到 null；有错误回调时失败码交给它。
     */
    private fun operate(
        operate: Int,
        callId: Long,
        liveId: Long,
        onResult: (ResponseOperateAiRolePlayOrder?) -> Unit,
        errorCallback: ((Int) -> Unit)?
    ) {
        AiVoiceCallLogUtil.get().logInfo("operateAiRolePlayOrder operate=$operate, callId=$callId, liveId=$liveId")
        val future = socialServiceClient.operateAiRolePlayOrder(
            RequestOperateAiRolePlayOrder(operate, callId, liveId),
            object : MethodCallback<ITResponse<ResponseOperateAiRolePlayOrder>> {
                override fun onSuccess(response: ITResponse<ResponseOperateAiRolePlayOrder>) {
                    AiVoiceCallLogUtil.get().logInfo("operateAiRolePlayOrder operate=$operate, code=${response.code}")
                    val data = response.data
                    // The prompt is shown for failures too, before the routing below.
                    showPrompt(data?.prompt)
                    // Routing: code 0 with data calls onResult(data); otherwise the failure code
                    // goes to errorCallback if one was given, else onResult(null). For example,
                    // code 5 with errorCallback null becomes onResult(null).
                    if (response.code == 0 && data != null) {
                        onResult(data)
                    } else if (errorCallback != null) {
                        errorCallback.invoke(response.code)
                    } else {
                        onResult(null)
                    }
                }

                override fun onError(e: Exception) {
                    AiVoiceCallLogUtil.get().logError("operateAiRolePlayOrder operate=$operate, error=${e.message}")
                    if (errorCallback != null) {
                        // A transport error counts as code -1 when an error callback exists.
                        errorCallback.invoke(-1)
                    } else {
                        onResult(null)
                    }
                }
            }
        )
        futures.add(future)
    }

    private fun toOrderInfo(callId: Long, data: ResponseOperateAiRolePlayOrder): AiVoiceCallOrderInfo {
        return AiVoiceCallOrderInfo().apply {
            // The callId comes from the request, not the response; status is not set here.
            this.callId = callId
            // The response's channel info is converted through toChannel, so a missing channel
            // leaves callChannel null.
            callChannel = toChannel(data.callChannelInfo)
            callerMatchState = data.callerMatchState ?: 0
            report = data.report
            remind = data.remind
        }
    }

    private fun toChannel(info: CallChannelInfo?): AiVoiceCallChannel? {
        // A null channel info gives a null channel; appId is stored as appKey, and a missing uid
        // becomes 0.
        return info?.let {
            AiVoiceCallChannel().apply {
                appKey = it.appId
                channelId = it.channelId
                uid = it.uid ?: 0L
            }
        }
    }

    private fun showPrompt(prompt: Prompt?) {
        // A null prompt is skipped; any other prompt is passed to PromptUtil as it arrives.
        prompt?.let { PromptUtil.getInstance().showPromptFromProto(it) }
    }
}
