/*
 * Reports whether a manual card claim succeeded, showing any prompt the server sent before the
 * lambda runs.
 */
package com.zentezo.hy.accompany.network

import accompany.log.AccompanyLogger
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import com.zentezo.hy.basic.utils.PromptUtil
import fm.lizhi.hy.asset.protocol.service.ManualReceiveCardResponse

/**
 * True is reported only for a response with code 0. Other codes and onError report false.
 */
class ReceiveMarketCardCallback(private val callback: (Boolean) -> Unit) :
    MethodCallback<ITResponse<ManualReceiveCardResponse?>> {

    override fun onError(e: Exception) {
        // The lambda fires before the log line, in the same order as the success path below.
        callback.invoke(false)
        AccompanyLogger.logInfo("receiveMarketCard ${e?.message}")
    }

    override fun onSuccess(result: ITResponse<ManualReceiveCardResponse?>) {
        handleManualReceiveCardResponse(result)
    }

    fun handleManualReceiveCardResponse(response: ITResponse<ManualReceiveCardResponse?>?) {
        response?.data?.prompt?.let {
            PromptUtil.getInstance().showPromptFromProto(it)
        }
        // Only the code is checked. A null response gives false, code 1 gives false, and code 0
        // with null data still gives true.
        callback.invoke(response != null && response.code == 0)
        AccompanyLogger.logInfo("receiveMarketCard code = ${response?.code} msg = ${response?.msg}")
    }

}
