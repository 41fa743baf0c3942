/*
 * Starts the business-property query through the AuthBusinessManager singleton and wraps the
 * listener in a BusinessPropertyCallback.
 */
package com.dorvinia.cylavik.authentication.mvp.repository

import com.dorvinia.cylavik.authentication.manager.impl.AuthBusinessManager
import com.dorvinia.cylavik.authentication.mvp.repository.callback.IBusinessPropertyListener

import io.reactivex.disposables.Disposable

/**
 * 查询对接业务所需要的列表
 */
class BusinessPropertyRepository : BaseRepository() {

    /**
     * 查询对接业务所需要的列表
     */
    @JvmName("requestBusinessProperty")
    fun requestBusinessProperty(businessId: Int, listener: IBusinessPropertyListener) {
        val disposable: Disposable = AuthBusinessManager.get().sendBusinessPropertyRequest(businessId, BusinessPropertyCallback(listener))
        // The returned Disposable is kept in the inherited compositeDisposable, so the repository
        // tracks the pending request.
        compositeDisposable.add(disposable)
    }
}
