/*
 * Sends the name and ID number check through AuthBusinessManager and records the returned
 * Disposable in the inherited compositeDisposable. Results reach the listener through a
 * CheckDualCallback.
 */
package com.dorvinia.cylavik.authentication.mvp.repository

import com.dorvinia.cylavik.authentication.manager.impl.AuthBusinessManager
import com.dorvinia.cylavik.authentication.mvp.repository.callback.ICheckDualListener

import io.reactivex.disposables.Disposable

/**
 * 第三方严格检验要素
 */
class CheckDualRepository : BaseRepository() {

    /**
     * 严格检验要素
     */
    @JvmName("requestCheckDual")
    fun requestCheckDual(name: String, idNumber: String, listener: ICheckDualListener) {
        val disposable: Disposable = AuthBusinessManager.get().requestCheckDualElements(name, idNumber, CheckDualCallback(listener))
        compositeDisposable.add(disposable)
    }
}
