package com.dorvinia.cylavik.authentication.mvp.repository.callback

import com.cylavik.verify.protocol.LiZhiCommonVerify

/**
 * Answer to the upload of one image: a failure carries the server rcode, or -1 when none came.
 */
interface IUploadImageListener {
    fun onUploadImageSuccess(response: LiZhiCommonVerify.ResponseCommonVERUploadImage)

    fun onUploadImageFail(code: Int)
}
