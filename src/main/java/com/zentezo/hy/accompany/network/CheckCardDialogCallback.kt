/*
 * Handles the card dialog reply. Any prompt in the data is shown first, then the code and message
 * are logged. Only a code 0 reply that carries data is mapped to AccompanyCardDialogInfo and
 * passed to the lambda.
 */
package com.zentezo.hy.accompany.network

import com.zentezo.heiye.accompany.bean.AccompanyCardDialogInfo
import accompany.log.AccompanyLogger
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import com.zentezo.hy.basic.utils.PromptUtil
import fm.lizhi.hy.asset.protocol.service.CardDialogResponse

class CheckCardDialogCallback(private val callback: (AccompanyCardDialogInfo) -> Unit) :
    MethodCallback<ITResponse<CardDialogResponse?>> {

    /**
     * Errors are only logged, and the lambda is not called, so the caller gets no signal on
     * failure.
     */
    override fun onError(e: Exception) {
        AccompanyLogger.logInfo("checkCardDialog ${e?.message}")
    }

    override fun onSuccess(result: ITResponse<CardDialogResponse?>) {
        handleCardDialogResponse(result)
    }

    fun handleCardDialogResponse(response: ITResponse<CardDialogResponse?>?) {
        response?.data?.prompt?.let {
            PromptUtil.getInstance().showPromptFromProto(it)
        }
        AccompanyLogger.logInfo("checkCardDialog code = ${response?.code} msg = ${response?.msg}")
        if (response?.code == 0) {
            response.data?.let {
                callback.invoke(AccompanyCardDialogInfo.from(it))
            }
        }
    }
}
