/*
 * Asks the server for two verification states, a business's result by its id and the user's own
 * state by cert type and business number, and hands each answer to the caller's listener. Both
 * requests go out through AuthBusinessManager, and their disposables join the inherited
 * compositeDisposable.
 */
package com.dorvinia.cylavik.authentication.mvp.repository

import com.cylavik.verify.protocol.LiZhiCommonVerify
import com.dorvinia.cylavik.authentication.manager.impl.AuthBusinessManager
import com.dorvinia.cylavik.authentication.mvp.repository.callback.IBusinessVerifiedStateListener
import com.dorvinia.cylavik.authentication.mvp.repository.callback.IMyVerifiedStateListener
import com.dorvinia.cylavik.authentication.network.INetResponseCallback

/**
 * 查询认证状态：对接业务的认证结果，以及用户自己的认证状态
 */
class BusinessVerifyRepository : BaseRepository() {

    /**
     * Only rcode 0 is success; another rcode, like a transport error, ends in the fail callback.
     */
    fun fetchBusinessVerifiedState(businessId: Int, listener: IBusinessVerifiedStateListener) {
        // The callback splits the answer: a response with rcode 0 reaches the success method with
        // the whole response, and anything else reaches the fail method, which carries no code or
        // reason.
        val disposable = AuthBusinessManager.get().sendBusinessVerifiedRequest(businessId,
            object : INetResponseCallback<LiZhiCommonVerify.ResponseCommonVERBusinessVerified> {
                override fun onSuccess(response: LiZhiCommonVerify.ResponseCommonVERBusinessVerified) {
                    if (response.rcode == 0) {
                        listener.onBusinessVerifiedStateSuccess(response)
                    } else {
                        listener.onBusinessVerifiedStateFail()
                    }
                }

                override fun onError(error: Throwable) {
                    // A transport error and a non-zero rcode end in the same call, so the listener
                    // cannot tell them apart.
                    listener.onBusinessVerifiedStateFail()
                }
            })
        // Kept in the inherited compositeDisposable with the repository's other requests rather
        // than dropped.
        compositeDisposable.add(disposable)
    }

    /**
     * Only rcode 0 is success; another rcode, like a transport error, ends in the fail callback.
     */
    fun fetchMyVerifiedState(certType: Int, bizNo: String, listener: IMyVerifiedStateListener) {
        // Same shape as fetchBusinessVerifiedState: certType and bizNo go to AuthBusinessManager,
        // and the response is judged only by its rcode.
        val disposable = AuthBusinessManager.get().sendMyVerifyStateRequest(certType, bizNo,
            object : INetResponseCallback<LiZhiCommonVerify.ResponseCommonVERMyVerifyState> {
                override fun onSuccess(response: LiZhiCommonVerify.ResponseCommonVERMyVerifyState) {
                    if (response.rcode == 0) {
                        listener.onMyVerifiedStateSuccess(response)
                    } else {
                        listener.onMyVerifiedStateFail()
                    }
                }

                override fun onError(error: Throwable) {
                    listener.onMyVerifiedStateFail()
                }
            })
        compositeDisposable.add(disposable)
    }
}
