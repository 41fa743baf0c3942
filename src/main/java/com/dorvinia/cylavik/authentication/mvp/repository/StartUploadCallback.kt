/*
 * Forwards the start-upload reply to IStartUploadListener. rcode 0 hands over the response. Any
 * other rcode is passed to onStartUploadFail unchanged, so 3 stays 3.
 */
package com.dorvinia.cylavik.authentication.mvp.repository

import com.cylavik.verify.protocol.LiZhiCommonVerify
import com.dorvinia.cylavik.authentication.mvp.repository.callback.IStartUploadListener
import com.dorvinia.cylavik.authentication.network.INetResponseCallback

/**
 * 开始上传的返回（实现请求回调）
 */
class StartUploadCallback(private val listener: IStartUploadListener) :
    INetResponseCallback<LiZhiCommonVerify.ResponseCommonVERStartUpload> {

    /**
     * 开始上传返回
     */
    override fun onSuccess(response: LiZhiCommonVerify.ResponseCommonVERStartUpload) {
        if (response.rcode == 0) {
            listener.onStartUploadSuccess(response)
        } else {
            listener.run {
                onStartUploadFail(response.rcode)
            }
        }
    }

    override fun onError(error: Throwable) {
        // A transport error has no server code, so -1 is passed instead.
        listener.onStartUploadFail(-1)
    }
}
