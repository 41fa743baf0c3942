/*
 * Asks AuthBusinessManager whether the user may verify for the given business and passes identity
 * as given, even when it is null. The request's Disposable is kept in the inherited
 * compositeDisposable. CheckVerifyIdentityCallback turns the reply into success or a failure
 * message.
 */
package com.dorvinia.cylavik.authentication.mvp.repository

import app.verify.data.VerifyIdentity
import com.dorvinia.cylavik.authentication.manager.impl.AuthBusinessManager
import com.dorvinia.cylavik.authentication.mvp.repository.callback.ICheckVerifyIdentityListener

import io.reactivex.disposables.Disposable

/**
 * 用户认证身份信息
 */
class CheckVerifyIdentityRepository : BaseRepository() {

    /**
     * 检查用户身份
     */
    @JvmName("requestCheckVerifyIdentity")
    fun requestCheckVerifyIdentity(businessId: Int, identity: VerifyIdentity?, listener: ICheckVerifyIdentityListener) {
        val disposable: Disposable =
            AuthBusinessManager.get().requestVerifyIdentity(businessId, identity, CheckVerifyIdentityCallback(listener))
        compositeDisposable.add(disposable)
    }
}
