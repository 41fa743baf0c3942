/*
 * Decides whether the user may verify for a business and, on refusal, which message the listener
 * gets.
 */
package com.dorvinia.cylavik.authentication.mvp.repository

import com.cylavik.verify.protocol.LiZhiCommonVerify
import com.dorvinia.cylavik.authentication.R
import com.dorvinia.cylavik.authentication.mvp.repository.callback.ICheckVerifyIdentityListener
import com.dorvinia.cylavik.authentication.network.INetResponseCallback
import com.dorvinia.cylavik.authentication.utils.AppContextHolder
import com.dorvinia.cylavik.lzlogan.Logz

/**
 * 查询用户认证的返回（实现请求回调）
 */
class CheckVerifyIdentityCallback(private val listener: ICheckVerifyIdentityListener) :
    INetResponseCallback<LiZhiCommonVerify.ResponseCommonVERCheckVerifyIdentity> {

    override fun onSuccess(response: LiZhiCommonVerify.ResponseCommonVERCheckVerifyIdentity) {
        Logz.tag("CheckVerifyIdentityRepository").d("rcode= " + response.rcode);
        // Success needs rcode to be both present and 0. rcode 1 forwards the server's
        // failedReason. Any other code, for example 2, gets the localized network-failure string.
        if(response.hasRcode() && response.rcode == 0) {
            listener.onCheckVerifySuccess(response)
        } else if(1 == response.rcode) {
            listener.onCheckVerifyFail(response.failedReason)
        } else {
            listener.onCheckVerifyFail(AppContextHolder.getContext().getString(R.string.authentication_network_fail))
        }
    }

    /**
     * Transport errors use a different string resource from the rcode fallback above.
     */
    override fun onError(error: Throwable) {
        listener.onCheckVerifyFail(AppContextHolder.getContext().getString(R.string.authentication_zhima_network_err))
    }
}
