/*
 * Bridges the blind-date heart polling RPC to a Kotlin lambda: on success the reply is translated
 * into a MiteViaLoopingResponse and handed to the optional callback.
 */
package com.zentezo.hy.live.service.roomDating.network

import com.zentezo.hy.live.service.roomDating.bean.response.MiteViaLoopingResponse
import com.zentezo.hy.live.service.roomDating.translator.MiteViaTranslator
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import fm.lizhi.hy.live.protocol.service.ResponseGetBlindDateHeart
import com.dorvinia.cylavik.lzlogan.Logz
import logging.LogHelper

class FetchPollingCallback(private val callback: ((MiteViaLoopingResponse) -> Unit)?) : MethodCallback<ITResponse<ResponseGetBlindDateHeart>> {
    /**
     * Failures go to both loggers and never reach the callback, so a poller sees no response for
     * that round.
     */
    override fun onError(e: Exception) {
        Logz.e(e?.message)
        LogHelper.error(e?.message)
    }

    override fun onSuccess(response: ITResponse<ResponseGetBlindDateHeart>) {
        callback?.invoke(MiteViaTranslator.toLoopingResponse(response))
    }
}
