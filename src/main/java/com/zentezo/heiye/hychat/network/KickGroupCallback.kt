/*
 * Turns the reply to a group-member operation of type 3, sent by kickGroup in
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

class KickGroupCallback(private val callback: (HYChatSimpleResultResponse) -> Unit) : MethodCallback<ITResponse<ResponseGroupMemberOperate>> {
    override fun onError(e: Exception) {
        MethodTracer.i(52207)
        // Sets just the message from the exception, empty if it has none; code keeps the model's
        // default, and the callback fires before the warning is written.
        val result = HYChatSimpleResultResponse()
        result.message = e?.message ?: ""
        callback(result)
        ChatLogger.warn("kickGroup error : ${e?.message}")
        MethodTracer.o(52207)
    }

    override fun onSuccess(response: ITResponse<ResponseGroupMemberOperate>) {
        MethodTracer.i(52206)
        // A prompt in the reply data is displayed before the result is built. A missing code
        // becomes -1 and a missing msg becomes an empty string.
        response?.data?.prompt?.let { prompt ->
            HYChatPrompt.showPrompt(prompt)
        }
        val result = HYChatSimpleResultResponse()
        result.code = response?.code ?: -1
        result.message = response?.msg ?: ""
        callback(result)
        MethodTracer.o(52206)
    }
}
