package app.rx.util

import app.disposable.DisposableGroup
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Adds the subscription to the group on subscribe and removes it on completion or error; a null
 * group skips both.
 */
abstract class CallbackObserver<T : Any>(private val callback: DisposableGroup?) : Observer<T> {
    private var disposable: Disposable? = null

    override fun onComplete() {
        disposable?.let { callback?.removeDisposable(it) }
    }

    override fun onError(throwable: Throwable) {
        disposable?.let { callback?.removeDisposable(it) }
    }

    /** Hands the item to [onSuccess]; subclasses that override this take the item themselves. */
    override fun onNext(t: T) {
        onSuccess(t)
    }

    /** The item delivered by [onNext]; nothing is done with it unless overridden. */
    open fun onSuccess(t: T) {
    }

    override fun onSubscribe(disposable: Disposable) {
        this.disposable = disposable
        callback?.addDisposable(disposable)
    }
}
