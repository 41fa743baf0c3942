/*
 * Routes the heart-choice RPC result to one of two optional lambdas: a translated response on
 * success, or the error message text on failure.
 */
package com.zentezo.hy.live.service.roomDating.network

import com.zentezo.hy.live.component.common.bean.LiveBaseNetworkResponse
import com.zentezo.hy.live.service.roomDating.translator.MiteViaTranslator
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import fm.lizhi.hy.live.protocol.service.ResponseBlindDateHeartChoice

class HeartChoiceCallback(private val successCallback: ((LiveBaseNetworkResponse) -> Unit)?,private val errorCallback: ((String) -> Unit)?): MethodCallback<ITResponse<ResponseBlindDateHeartChoice>> {
    override fun onError(e: Exception) {
        // If the exception carries no message, Kotlin's nullable toString yields the literal text
        // "null", so errorCallback always receives a non-null string.
        errorCallback?.invoke(e?.message.toString())
    }

    override fun onSuccess(response: ITResponse<ResponseBlindDateHeartChoice>) {
        successCallback?.invoke(MiteViaTranslator.toHeartChoiceResponse(response))
    }
}
