/*
 * A ViewModel base that gets its repository once at construction and calls refresh on it when
 * cleared. It turns loading and toast requests into LabeledIntHolder events on one LiveData, which
 * an observer acts on.
 */
package com.zentezo.hy.common.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zentezo.hy.common.mvvm.event.ActionEvent
import com.zentezo.hy.common.mvvm.repository.Repository
import model.LabeledIntHolder

abstract class BaseViewModel<T : Repository> : ViewModel(), IBaseViewModel {

    abstract fun getRepository(): T?

    var mModelMessageEvent: MutableLiveData<LabeledIntHolder> = MutableLiveData()
    /**
     * getRepository runs during base construction, before subclass property initializers, so
     * overrides must not depend on subclass state.
     */
    var repo: T? = getRepository()


    override fun onCleared() {
        repo?.refresh()
        super.onCleared()
    }


    fun setLifecycleOwner() {

    }

    override fun showLoading(message: String) {
        val holder = LabeledIntHolder(ActionEvent.ACTION_EVENT_START_LOADING, message)
        // Assigning value directly rather than posting means these calls are expected on the main
        // thread.
        mModelMessageEvent.value = holder
    }

    override fun stopLoading() {
        val holder = LabeledIntHolder(ActionEvent.ACTION_EVENT_STOP_LOADING, "")
        mModelMessageEvent.value = holder
    }

    override fun showToast(message: String) {
        val holder = LabeledIntHolder(ActionEvent.ACTION_EVENT_TOAST, message)
        mModelMessageEvent.value = holder
    }
}
