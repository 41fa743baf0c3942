package com.dorvinia.cylavik.authentication.mvp.repository

import com.cylavik.verify.protocol.LiZhiCommonVerify
import com.dorvinia.cylavik.authentication.R
import com.dorvinia.cylavik.authentication.mvp.repository.callback.IZhiMaVerifyResultListener
import com.dorvinia.cylavik.authentication.network.INetResponseCallback
import com.dorvinia.cylavik.authentication.utils.AppContextHolder

/**
 * 芝麻认证结果的返回（实现请求回调）
 */
class ZhiMaVerifyResultCallback(private val listener: IZhiMaVerifyResultListener) :
    INetResponseCallback<LiZhiCommonVerify.ResponseCommonZhimaVerifyResult> {

    override fun onSuccess(response: LiZhiCommonVerify.ResponseCommonZhimaVerifyResult) {
        // rcode 0 is success; any other rcode fails with the server's reason.
        if (response.rcode == 0) {
            listener.onZhiMaVerifyResultSuccess(response)
        } else {
            listener.onZhiMaVerifyResultFail(response.rcode, response.failedReason)
        }
    }

    /**
     * A transport error has no server code, so -1 is passed with the network message.
     */
    override fun onError(error: Throwable) {
        listener.onZhiMaVerifyResultFail(-1, AppContextHolder.getContext().getString(R.string.authentication_zhima_network_err))
    }
}
