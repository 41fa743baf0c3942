/*
 * Gives each repository subclass one lazily created CompositeDisposable that clearDisposables
 * empties.
 */
package com.dorvinia.cylavik.authentication.mvp.repository

import com.zentezo.hy.common.mvvm.repository.Repository
import io.reactivex.disposables.CompositeDisposable

open class BaseRepository : Repository() {

    val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    /**
     * 清空任务 - 统一入口
     */
    fun clearDisposables() {
        // clear() disposes the current tasks but keeps the container usable for later additions.
        compositeDisposable.clear()
    }
}
