/*
 * Turns the user chat-ban-status reply into an HYChatUserBand for a Kotlin lambda;
 * getConversationBanState in HYChatGroupNetworkInnerServiceProvider passes an instance of it to
 * the client.
 */
package com.zentezo.heiye.hychat.network

import app.chat.convert.ChatLogger
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.hychat.network.model.HYChatUserBand
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import fm.lizhi.hy.social.protocol.service.ResponseUserChatBanStatus

class ConversationBanStateCallback(private val callback: (HYChatUserBand?) -> Unit) : MethodCallback<ITResponse<ResponseUserChatBanStatus>> {
    /**
     * Failure is logged and the callback receives null.
     */
    override fun onError(e: Exception) {
        MethodTracer.i(52198)
        ChatLogger.warn("getConversationBanState error : ${e?.message}")
        callback(null)
        MethodTracer.o(52198)
    }

    override fun onSuccess(response: ITResponse<ResponseUserChatBanStatus>) {
        MethodTracer.i(52197)
        val userChatBanStatus = HYChatUserBand()
        // If the response or its data is missing, banStatus falls back to 1 and unbanTime to 0L,
        // so this path always delivers a non-null object.
        userChatBanStatus.banStatus = response?.data?.banStatus ?: 1
        userChatBanStatus.unbanTime = response?.data?.unbanTime ?: 0L
        callback(userChatBanStatus)
        MethodTracer.o(52197)
    }
}
