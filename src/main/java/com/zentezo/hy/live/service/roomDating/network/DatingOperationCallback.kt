package com.zentezo.hy.live.service.roomDating.network

import com.zentezo.hy.live.service.roomDating.translator.MiteViaTranslator
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import com.dorvinia.cylavik.lzlogan.Logz

class DatingOperationCallback(private val callback: ((Any?) -> Unit)?) : MethodCallback<ITResponse> {

    /**
     * Failures are only logged; the caller's callback is never invoked on error.
     */
    override fun onError(e: Exception) {
        Logz.e(e?.message)
    }

    override fun onSuccess(response: ITResponse) {
        callback?.invoke(MiteViaTranslator.toOperateResponse(response))
    }
}
