package com.dorvinia.cylavik.authentication.mvp.repository

import com.cylavik.verify.protocol.LiZhiCommonVerify
import com.dorvinia.cylavik.authentication.mvp.repository.callback.IZhiMaParameterListener
import com.dorvinia.cylavik.authentication.network.INetResponseCallback

/**
 * 芝麻认证参数的返回（实现请求回调）
 */
class ZhiMaParameterCallback(private val listener: IZhiMaParameterListener) :
    INetResponseCallback<LiZhiCommonVerify.ResponseCommonZhiMaParameter> {

    override fun onSuccess(response: LiZhiCommonVerify.ResponseCommonZhiMaParameter) {
        // rcode 0 is success; any other rcode is handed on as the fail code.
        if (response.rcode == 0) {
            listener.onZhiMaParameterSuccess(response)
        } else {
            listener.onZhiMaParameterFail(response.rcode)
        }
    }

    /**
     * A transport error has no server code, so -1 is passed.
     */
    override fun onError(error: Throwable) {
        listener.onZhiMaParameterFail(-1)
    }
}
