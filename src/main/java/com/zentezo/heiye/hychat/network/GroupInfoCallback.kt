/*
 * Turns a group-base-info reply into an HYChatGroupChatInfoModel for a lambda; getGroupInfo in
 * HYChatGroupNetworkInnerServiceProvider builds one per request.
 */
package com.zentezo.heiye.hychat.network

import app.chat.convert.ChatLogger
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.hychat.group.model.HYChatGroupChatInfoModel
import com.zentezo.heiye.hychat.network.model.HYChatPrompt
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import fm.lizhi.hy.social.protocol.service.ResponseGetGroupBaseInfo

class GroupInfoCallback(private val callback: (HYChatGroupChatInfoModel?) -> Unit) : MethodCallback<ITResponse<ResponseGetGroupBaseInfo>> {
    /**
     * Errors are logged and the callback is invoked with null, so callers get no model on
     * failure.
     */
    override fun onError(e: Exception) {
        MethodTracer.i(52201)
        ChatLogger.warn("getGroupInfo error : ${e?.message}")
        callback(null)
        MethodTracer.o(52201)
    }

    override fun onSuccess(response: ITResponse<ResponseGetGroupBaseInfo>) {
        MethodTracer.i(52200)
        // A prompt carried in the data is shown before the model is built. The data is then
        // converted by HYChatGroupChatInfoModel.from, which fills missing counts and status fields
        // with 0.
        response?.data?.prompt?.let { prompt ->
            HYChatPrompt.showPrompt(prompt)
        }
        response?.data?.let {
            callback(HYChatGroupChatInfoModel.from(it))
        }
        MethodTracer.o(52200)
    }
}
