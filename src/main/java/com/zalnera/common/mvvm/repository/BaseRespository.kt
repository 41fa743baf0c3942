package com.zalnera.common.mvvm.repository

import com.dorvinia.cylavik.authentication.mvp.repository.BaseRepository

/**
 * Repository of a BaseViewModel: clear() drops the requests it still runs when the view model is
 * cleared.
 */
open class BaseRespository : BaseRepository() {

    open fun clear() {
        clearDisposables()
    }
}
