package com.zentezo.hy.live.component.common.base

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class LiveBaseObserver<T>(
        internal val service: LiveBaseNetworkService
) : Observer<T> {

    var disposable: Disposable? = null

    abstract fun handleResponse(response: T)

    /**
     * Finished subscriptions are dropped from the service's group.
     */
    override fun onComplete() {
        disposable?.let {
            service.removeDisposable(it)
        }
    }

    /**
     * Tracked by the service so its group holds every live subscription.
     */
    override fun onSubscribe(disposable: Disposable) {
        this.disposable = disposable
        service.addDisposable(disposable)
    }

    override fun onNext(resp: T) = handleResponse(resp)
    override fun onError(e: Throwable) {
        disposable?.let {
            service.removeDisposable(it)
        }
    }
}
