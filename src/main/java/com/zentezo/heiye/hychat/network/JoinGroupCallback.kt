/*
 * Turns the reply to a group-member operation of type 1, sent by joinGroup in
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

class JoinGroupCallback(private val callback: (HYChatSimpleResultResponse) -> Unit) : MethodCallback<ITResponse<ResponseGroupMemberOperate>> {
    override fun onError(e: Exception) {
        MethodTracer.i(52204)
        // The error result carries only the exception message, or an empty string; code is left at
        // the model's default, and the lambda is called before logging.
        val result = HYChatSimpleResultResponse()
        result.message = e?.message ?: ""
        callback(result)
        ChatLogger.warn("joinGroup error : ${e?.message}")
        MethodTracer.o(52204)
    }

    override fun onSuccess(response: ITResponse<ResponseGroupMemberOperate>) {
        MethodTracer.i(52203)
        // Shows any prompt from the reply first. It then reports code, or -1 when the response or
        // code is null, and msg, or an empty string.
        response?.data?.prompt?.let { prompt ->
            HYChatPrompt.showPrompt(prompt)
        }
        val result = HYChatSimpleResultResponse()
        result.code = response?.code ?: -1
        result.message = response?.msg ?: ""
        callback(result)
        MethodTracer.o(52203)
    }
}
