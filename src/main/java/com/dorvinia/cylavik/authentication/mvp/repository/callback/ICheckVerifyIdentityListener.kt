package com.dorvinia.cylavik.authentication.mvp.repository.callback

import com.cylavik.verify.protocol.LiZhiCommonVerify

/**
 * Answer to the identity check: a failure carries the reason to show.
 */
interface ICheckVerifyIdentityListener {
    fun onCheckVerifySuccess(response: LiZhiCommonVerify.ResponseCommonVERCheckVerifyIdentity)

    fun onCheckVerifyFail(failedReason: String)
}
