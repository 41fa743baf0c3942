package app.rx2

import com.dorvinia.cylavik.authentication.mvp.repository.BaseRepository
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Completion and errors are ignored here; each item goes to onValue, which hands it to onSuccess
 * unless a subclass takes it there. Built with a repository, the subscription joins the
 * repository's disposables, so clearing the repository cancels it.
 */
abstract class BaseObserver<T>() : Observer<T> {

    private var repository: BaseRepository? = null

    constructor(repository: BaseRepository?) : this() {
        this.repository = repository
    }

    override fun onComplete() {
    }

    override fun onNext(t: T & Any) {
        MethodTracer.i(42922)
        onValue(t)
        MethodTracer.o(42922)
    }

    open fun onValue(t: T) {
        onSuccess(t)
    }

    open fun onSuccess(t: T) {
    }

    override fun onSubscribe(d: Disposable) {
        MethodTracer.i(42921)
        repository?.compositeDisposable?.add(d)
        MethodTracer.o(42921)
    }

    override fun onError(e: Throwable) {
        MethodTracer.i(42923)
        MethodTracer.o(42923)
    }

}
