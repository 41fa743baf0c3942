/*
 * Handles the end-upload reply in two separate steps: any server prompt is shown and reported
 * first, then rcode picks success or failure.
 */
package com.dorvinia.cylavik.authentication.mvp.repository

import com.cylavik.verify.protocol.LiZhiCommonVerify
import com.dorvinia.cylavik.authentication.mvp.repository.callback.IEndUploadListener
import com.dorvinia.cylavik.authentication.network.INetResponseCallback
import com.dorvinia.cylavik.authentication.utils.PromptUtil

/**
 * 结束上传的返回（实现请求回调）
 */
class EndUploadCallback(private val listener: IEndUploadListener) :
    INetResponseCallback<LiZhiCommonVerify.ResponseCommonVEREndUpload> {

    /**
     * 结束上传返回
     */
    override fun onSuccess(response: LiZhiCommonVerify.ResponseCommonVEREndUpload) {
        listener.run {
            // This runs whatever the rcode, so a listener may get onEndUploadPrompt followed by
            // either result. A prompt with a null msg is reported as an empty string.
            response.prompt?.let {
                PromptUtil.getInstance().showPromptDefault(it)
                onEndUploadPrompt(it.msg ?: "")
            }
        }
        if(response.rcode == 0) {
            listener.onEndUploadSuccess(response)
        } else {
            listener.onEndUploadFail()
        }
    }

    override fun onError(error: Throwable) {
        listener.onEndUploadFail()
    }
}
