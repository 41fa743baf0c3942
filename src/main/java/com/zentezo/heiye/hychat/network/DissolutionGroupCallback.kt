/*
 * Turns the reply to a group-member operation of type 2, sent by dissolutionGroup in
 * HYChatGroupNetworkInnerServiceProvider, into an HYChatSimpleResultResponse for the caller's
 * lambda.
 */
package com.zentezo.heiye.hychat.network

import app.chat.convert.ChatLogger
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.hychat.network.model.HYChatPrompt
import com.zentezo.heiye.hychat.network.model.HYChatSimpleResultResponse
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import fm.lizhi.hy.social.protocol.service.ResponseGroupMemberOperate

class DissolutionGroupCallback(private val callback: (HYChatSimpleResultResponse) -> Unit) : MethodCallback<ITResponse<ResponseGroupMemberOperate>> {
    override fun onError(e: Exception) {
        MethodTracer.i(52192)
        // Only the message is filled, from the exception or as an empty string; code keeps the
        // model's default, and the lambda runs before the warning is logged.
        val result = HYChatSimpleResultResponse()
        result.message = e?.message ?: ""
        callback(result)
        ChatLogger.warn("dissolutionGroup error : ${e?.message}")
        MethodTracer.o(52192)
    }

    override fun onSuccess(response: ITResponse<ResponseGroupMemberOperate>) {
        MethodTracer.i(52191)
        // Any prompt in the reply is shown before the result is delivered. Code falls back to -1
        // and message to an empty string when the response lacks them.
        response?.data?.prompt?.let { prompt ->
            HYChatPrompt.showPrompt(prompt)
        }
        val result = HYChatSimpleResultResponse()
        result.code = response?.code ?: -1
        result.message = response?.msg ?: ""
        callback(result)
        MethodTracer.o(52191)
    }
}
