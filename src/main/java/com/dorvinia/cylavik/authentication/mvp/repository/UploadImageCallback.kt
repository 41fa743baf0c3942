/*
 * Reports one photo upload. rcode 0 passes the response to onUploadImageSuccess, and a nonzero
 * rcode goes to onUploadImageFail unchanged.
 */
package com.dorvinia.cylavik.authentication.mvp.repository

import com.cylavik.verify.protocol.LiZhiCommonVerify
import com.dorvinia.cylavik.authentication.mvp.repository.callback.IUploadImageListener
import com.dorvinia.cylavik.authentication.network.INetResponseCallback

/**
 * 上传单张照片的回调
 */
class UploadImageCallback(private val listener: IUploadImageListener) :
    INetResponseCallback<LiZhiCommonVerify.ResponseCommonVERUploadImage> {

    /**
     * 上传图片返回
     */
    override fun onSuccess(response: LiZhiCommonVerify.ResponseCommonVERUploadImage) {
        if (response.rcode == 0) {
            listener.onUploadImageSuccess(response)
        } else {
            listener.onUploadImageFail(response.rcode)
        }
    }

    override fun onError(error: Throwable) {
        // Transport errors reach the same fail method with -1, so the listener gets a code in
        // every failure case.
        listener.onUploadImageFail(-1)
    }

}
