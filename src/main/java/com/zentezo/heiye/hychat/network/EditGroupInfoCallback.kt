/*
 * Turns the edit-group-info reply into an HYChatSimpleResultResponse for a lambda; editGroupInfo
 * in HYChatGroupNetworkInnerServiceProvider creates it for each request.
 */
package com.zentezo.heiye.hychat.network

import app.chat.convert.ChatLogger
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.hychat.network.model.HYChatPrompt
import com.zentezo.heiye.hychat.network.model.HYChatSimpleResultResponse
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import fm.lizhi.hy.social.protocol.service.ResponseEditGroupInfo

class EditGroupInfoCallback(private val callback: (HYChatSimpleResultResponse) -> Unit) : MethodCallback<ITResponse<ResponseEditGroupInfo>> {
    override fun onError(e: Exception) {
        MethodTracer.i(52195)
        // On failure, only the exception message (or an empty string) is set; code stays at the
        // model's default, and the caller is notified before the log line.
        val result = HYChatSimpleResultResponse()
        result.message = e?.message ?: ""
        callback(result)
        ChatLogger.warn("editGroupInfo error : ${e?.message}")
        MethodTracer.o(52195)
    }

    override fun onSuccess(response: ITResponse<ResponseEditGroupInfo>) {
        MethodTracer.i(52194)
        // A prompt in the reply data is shown first. A null response or code then yields code -1,
        // and a null msg yields an empty message.
        response?.data?.prompt?.let { prompt ->
            HYChatPrompt.showPrompt(prompt)
        }
        val result = HYChatSimpleResultResponse()
        result.code = response?.code ?: -1
        result.message = response?.msg ?: ""
        callback(result)
        MethodTracer.o(52194)
    }
}
