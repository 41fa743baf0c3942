package app.rx.util

import app.disposable.DisposableGroup
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Adds the subscription to the group on subscribe and removes it on completion or error; a null
 * group skips both.
 */
abstract class CallbackObserver(private val callback: DisposableGroup?) : Observer<Any> {
    private var disposable: Disposable? = null

    override fun onComplete() {
        disposable?.let { callback?.removeDisposable(it) }
    }

    override fun onError(throwable: Throwable) {
        disposable?.let { callback?.removeDisposable(it) }
    }

    override fun onSubscribe(disposable: Disposable) {
        this.disposable = disposable
        callback?.addDisposable(disposable)
    }
}
