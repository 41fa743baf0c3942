package com.dorvinia.cylavik.authentication.mvp.repository.callback

import com.cylavik.verify.protocol.LiZhiCommonVerify

/**
 * Answer to the end of an upload; a prompt of the server comes first, as its text.
 */
interface IEndUploadListener {
    fun onEndUploadSuccess(response: LiZhiCommonVerify.ResponseCommonVEREndUpload)

    fun onEndUploadFail()

    fun onEndUploadPrompt(prompt: String)
}
