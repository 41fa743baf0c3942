/*
 * Adapts the reply to a chat card send request into a plain optional callback. On success it logs
 * and passes the translated reply to the function. On error it logs the exception message.
 */
package com.zentezo.hy.live.service.roomCp.network

import com.zentezo.hy.live.component.common.bean.LiveBaseNetworkResponse
import com.zentezo.hy.live.component.lanmeBex.cp.utils.LiveCpRoomLogUtil
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import com.dorvinia.cylavik.lzlogan.Logz
import fm.lizhi.hy.live.protocol.service.ResponseCpChatCardOperate
import translator.CpLiveIllustrateTranslator

class ChatCardCallback(private val callback: ((contentBean: LiveBaseNetworkResponse?) -> Unit)?) :
    MethodCallback<ITResponse<ResponseCpChatCardOperate>> {
    override fun onSuccess(response: ITResponse<ResponseCpChatCardOperate>) {
        LiveCpRoomLogUtil.get().logDebug("send chat card success")
        // The translator turns the raw protocol reply into the shared base response type before
        // the callback receives it.
        callback?.invoke(CpLiveIllustrateTranslator.instance.translateCard(response))
    }

    /**
     * On failure the callback is invoked with null, so callers hear about both outcomes.
     */
    override fun onError(e: Exception) {
        LiveCpRoomLogUtil.get().logDebugWithArgs("send chat card exception=%s", e.message.toString())
        Logz.i(e?.message)
        callback?.invoke(null)
    }
}
