/*
 * Handles the accompany config reply. Any prompt in the data is shown, then the code and message
 * are logged. On code 0 with data, the mapped AccompanyConfigInfo is stored in AccompanyManager
 * before the lambda receives it.
 */
package com.zentezo.hy.accompany.network

import com.zentezo.heiye.accompany.bean.AccompanyConfigInfo
import com.zentezo.hy.accompany.manager.AccompanyManager
import accompany.log.AccompanyLogger
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import com.zentezo.hy.basic.utils.PromptUtil
import fm.lizhi.hy.asset.protocol.service.AccompanyConfigResponse

class RequestMarketConfigCallback(private val callback: (AccompanyConfigInfo) -> Unit) :
    MethodCallback<ITResponse<AccompanyConfigResponse?>> {

    override fun onError(e: Exception) {
        // Errors are only logged, and neither the stored config nor the lambda is touched.
        AccompanyLogger.logInfo("requestMarketConfig ${e?.message}")
    }

    override fun onSuccess(result: ITResponse<AccompanyConfigResponse?>) {
        handleAccompanyConfigResponse(result)
    }

    fun handleAccompanyConfigResponse(response: ITResponse<AccompanyConfigResponse?>?) {
        response?.data?.prompt?.let {
            PromptUtil.getInstance().showPromptFromProto(it)
        }
        AccompanyLogger.logInfo("requestMarketConfig code = ${response?.code} msg = ${response?.msg}")
        if (response?.code == 0) {
            response.data?.let {
                // The also block runs saveConfigInfo first, so the manager already holds the new
                // config when the lambda runs.
                callback.invoke(AccompanyConfigInfo.from(it).also { config ->
                    AccompanyManager.getInstance().saveConfigInfo(config)
                })
            }
        }
    }
}
