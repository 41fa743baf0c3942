/*
 * Adapts the reply to a chat card info request into an optional callback, passing it the card info
 * bean translated from the reply. On error it only logs the message and never invokes the
 * callback, so the function runs only when a reply arrives.
 */
package com.zentezo.hy.live.service.roomCp.network

import com.zentezo.hy.live.service.roomCp.bean.response.LiveResponseCpChatCardInfo
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import com.dorvinia.cylavik.lzlogan.Logz
import fm.lizhi.hy.live.protocol.service.ResponseCpChatCardInfo
import translator.CpLiveIllustrateTranslator

class ChatValueCallback(private val callback: ((contentBean: LiveResponseCpChatCardInfo?) -> Unit)?) :
    MethodCallback<ITResponse<ResponseCpChatCardInfo>> {
    override fun onSuccess(response: ITResponse<ResponseCpChatCardInfo>) {
        callback?.invoke(CpLiveIllustrateTranslator.instance.translateValue(response))
    }

    override fun onError(e: Exception) {
        Logz.i(e?.message)
    }
}
