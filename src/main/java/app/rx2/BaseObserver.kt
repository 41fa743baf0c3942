package app.rx2

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Subscription, completion and errors are ignored here; subclasses implement only onValue, which
 * receives each item.
 */
abstract class BaseObserver<T> : Observer<T> {

    override fun onComplete() {
    }

    override fun onNext(t: T & Any) {
        MethodTracer.i(42922)
        onValue(t)
        MethodTracer.o(42922)
    }

    abstract fun onValue(t: T)

    override fun onSubscribe(d: Disposable) {
        MethodTracer.i(42921)
        MethodTracer.o(42921)
    }

    override fun onError(e: Throwable) {
        MethodTracer.i(42923)
        MethodTracer.o(42923)
    }

}
