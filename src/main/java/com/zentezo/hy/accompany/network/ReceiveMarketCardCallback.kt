package com.zentezo.hy.accompany.network

import accompany.log.AccompanyLogger
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import com.zentezo.hy.basic.utils.PromptUtil
import fm.lizhi.hy.asset.protocol.service.ManualReceiveCardResponse

/**
 * False is reported only from onError, while any delivered response reports true.
 */
class ReceiveMarketCardCallback(private val callback: (Boolean) -> Unit) :
    MethodCallback<ITResponse<ManualReceiveCardResponse?>> {

    override fun onError(e: Exception) {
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
        // This runs for every delivered response whatever its code, which only reaches the log.
        callback.invoke(true)
        AccompanyLogger.logInfo("receiveMarketCard code = ${response?.code} msg = ${response?.msg}")
    }

}
