package com.dorvinia.cylavik.authentication.mvp.repository.callback

import com.cylavik.verify.protocol.LiZhiCommonVerify

/**
 * Answer to the business verification state request.
 */
interface IBusinessVerifiedStateListener {
    fun onBusinessVerifiedStateSuccess(response: LiZhiCommonVerify.ResponseCommonVERBusinessVerified)

    fun onBusinessVerifiedStateFail()
}
