package com.zentezo.hy.live.service.roomDating.network

import com.zentezo.hy.live.service.roomDating.translator.MiteViaTranslator
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import com.dorvinia.cylavik.lzlogan.Logz

class PublishChoiceCallback(private val callback: ((Any?) -> Unit)?) : MethodCallback<ITResponse> {
    /**
     * Failure is only logged; callback runs only on success, with the translated release response.
     */
    override fun onError(e: Exception) {
        Logz.e(e?.message)
    }

    override fun onSuccess(response: ITResponse) {
        callback?.invoke(MiteViaTranslator.toReleaseHeartChoiceResponse(response))
    }
}
