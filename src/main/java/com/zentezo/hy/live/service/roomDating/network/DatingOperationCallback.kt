/*
 * Adapts the blind-date operate RPC result for callers: on success the response is translated into
 * a LiveBaseNetworkResponse and passed to the optional callback, while an error is only logged.
 */
package com.zentezo.hy.live.service.roomDating.network

import com.zentezo.hy.live.component.common.bean.LiveBaseNetworkResponse
import com.zentezo.hy.live.service.roomDating.translator.MiteViaTranslator
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import fm.lizhi.hy.live.protocol.service.ResponseBlindDateOperate
import com.dorvinia.cylavik.lzlogan.Logz

class DatingOperationCallback(private val callback: ((LiveBaseNetworkResponse) -> Unit)?) : MethodCallback<ITResponse<ResponseBlindDateOperate>> {

    /**
     * The callback is never invoked here, so a caller waiting on it gets no signal on failure.
     */
    override fun onError(e: Exception) {
        Logz.e(e?.message)
    }

    override fun onSuccess(response: ITResponse<ResponseBlindDateOperate>) {
        callback?.invoke(MiteViaTranslator.toOperateResponse(response))
    }
}
