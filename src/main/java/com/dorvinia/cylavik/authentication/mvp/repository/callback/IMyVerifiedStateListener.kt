package com.dorvinia.cylavik.authentication.mvp.repository.callback

import com.cylavik.verify.protocol.LiZhiCommonVerify

/**
 * Answer to the request for the user's own verification state.
 */
interface IMyVerifiedStateListener {
    fun onMyVerifiedStateSuccess(state: LiZhiCommonVerify.ResponseCommonVERMyVerifyState)

    fun onMyVerifiedStateFail()
}
