package com.zentezo.hy.ai.network.contract

import com.zentezo.hy.ai.bean.AIAgentData
import com.zentezo.hy.ai.bean.AiVoiceCallLoopInfo
import com.zentezo.hy.ai.bean.AiVoiceCallOrderInfo

/**
 * Every callback is nullable, so a caller may send a request and ignore its result. Only create
 * and answer take an Int error callback. The other calls report through their main callback alone:
 * cancel and answer pass a nullable order info, while refuse and hang-up pass a Boolean. Leave
 * status is keyed by liveId only, and hang-up by both callId and liveId.
 */
interface AiIVoiceCallNetworkService {
    /**
     * 创建通话
     * @param agentId Long
     * @param targetUserId Long
     * @param callback Function1<[@kotlin.ParameterName] AiVoiceCallOrderInfo?, Unit>?
     * @param errorCallback Function1<[@kotlin.ParameterName] Int, Unit>?
     */
    fun fetchCreateVoiceCall(
        agentId: Long,
        targetUserId: Long,
        callback: ((AiVoiceCallOrderInfo?) -> Unit)?,
        errorCallback: ((Int) -> Unit)?
    )

    /**
     * 取消所有未完成的请求
     */
    fun clearAllFuture()

    /**
     * 轮询当前通话信息
     * @param callId Long
     * @param status Int
     * @param callback Function1<[@kotlin.ParameterName] AiVoiceCallLoopInfo?, Unit>?
     */
    fun fetchAiVoiceCallLoopInfo(
        callId: Long,
        status: Int,
        callback: ((AiVoiceCallLoopInfo?) -> Unit)?
    )

    /**
     * 查询ai信息
     * @param agentId Long
     * @param callback Function1<[@kotlin.ParameterName] AIAgentData?, Unit>?
     */
    fun fetchAiAgentInfo(
        agentId: Long,
        callback: ((AIAgentData?) -> Unit)?
    )

    /**
     * 取消通话匹配
     * @param callId Long
     * @param callback Function1<[@kotlin.ParameterName] AiVoiceCallOrderInfo?, Unit>?
     */
    fun fetchCancelVoiceCallMatch(
        callId: Long,
        callback: ((AiVoiceCallOrderInfo?) -> Unit)?
    )

    /**
     * 接听通话
     * @param callId Long
     * @param callback Function1<[@kotlin.ParameterName] AiVoiceCallOrderInfo?, Unit>?
     * @param errorCallback kotlin.Function1<kotlin.Int, kotlin.Unit>?
     */
    fun fetchAnswerVoiceCall(
        callId: Long,
        callback: ((AiVoiceCallOrderInfo?) -> Unit)?,
        errorCallback: ((Int) -> Unit)?
    )

    /**
     * 拒絕通話
     * @param callId Long
     * @param callback Function1<[@kotlin.ParameterName] Boolean, Unit>?
     */
    fun fetchRefuseVoiceCall(
        callId: Long,
        callback: ((Boolean) -> Unit)?
    )

    /**
     * 上报离开状态
     * @param liveId Long
     * @param callback Function0<Unit>?
     */
    fun fetchReportVoiceCallLeaveStatus(
        liveId: Long,
        callback: (() -> Unit)?
    )

    /**
     * 挂断通话
     * @param callId Long
     * @param liveId Long
     * @param callback Function1<[@kotlin.ParameterName] Boolean, Unit>?
     */
    fun fetchHangUpVoiceCall(
        callId: Long,
        liveId: Long,
        callback: ((Boolean) -> Unit)?
    )
}
