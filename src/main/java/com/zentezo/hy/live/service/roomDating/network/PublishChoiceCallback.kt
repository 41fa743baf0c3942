/*
 * Adapts the release-heart-choice RPC result: on success the reply is translated and passed to the
 * optional callback, and errors are only logged.
 */
package com.zentezo.hy.live.service.roomDating.network

import com.zentezo.hy.live.component.common.bean.LiveBaseNetworkResponse
import com.zentezo.hy.live.service.roomDating.translator.MiteViaTranslator
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import fm.lizhi.hy.live.protocol.service.ResponseBlindDateReleaseHeartChoice
import com.dorvinia.cylavik.lzlogan.Logz

class PublishChoiceCallback(private val callback: ((LiveBaseNetworkResponse) -> Unit)?) : MethodCallback<ITResponse<ResponseBlindDateReleaseHeartChoice>> {
    /**
     * The callback is not called on failure, so a caller learns of it only from the log.
     */
    override fun onError(e: Exception) {
        Logz.e(e?.message)
    }

    override fun onSuccess(response: ITResponse<ResponseBlindDateReleaseHeartChoice>) {
        callback?.invoke(MiteViaTranslator.toReleaseHeartChoiceResponse(response))
    }
}
