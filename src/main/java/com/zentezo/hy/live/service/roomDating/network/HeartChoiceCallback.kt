package com.zentezo.hy.live.service.roomDating.network

import com.zentezo.hy.live.service.roomDating.translator.MiteViaTranslator
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback

class HeartChoiceCallback(private val successCallback: ((Any?) -> Unit)?,private val errorCallback: ((Any?) -> Unit)?): MethodCallback<ITResponse> {
    override fun onError(e: Exception) {
        // A null exception or message reaches errorCallback as the string "null", never as null.
        errorCallback?.invoke(e?.message.toString())
    }

    override fun onSuccess(response: ITResponse) {
        successCallback?.invoke(MiteViaTranslator.toHeartChoiceResponse(response))
    }
}
