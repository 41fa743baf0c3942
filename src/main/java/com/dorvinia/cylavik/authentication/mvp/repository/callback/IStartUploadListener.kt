package com.dorvinia.cylavik.authentication.mvp.repository.callback

import com.cylavik.verify.protocol.LiZhiCommonVerify

/**
 * Answer to the start of an upload: a failure carries the server rcode, or -1 when none came.
 */
interface IStartUploadListener {
    fun onStartUploadSuccess(response: LiZhiCommonVerify.ResponseCommonVERStartUpload)

    fun onStartUploadFail(code: Int)
}
