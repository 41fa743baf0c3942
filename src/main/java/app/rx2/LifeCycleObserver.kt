/*
 * Observer whose subscription is tied to a weakly held lifecycle delegate. onSubscribe registers
 * the observer with the delegate and keeps the Disposable. onLifeDestroyCycle runs on error, on
 * completion or through ILifeCycle; it disposes that Disposable and unregisters the observer.
 * Items pass through onNext only while the delegate is still reachable, and onValue is empty, so
 * subclasses take items by overriding onNext.
 */
package app.rx2

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.mvvm.life.base.ILifeCycle
import com.zentezo.hy.common.mvvm.life.base.ILifeCycleDelgate

import io.reactivex.disposables.Disposable

import java.lang.ref.WeakReference

abstract class LifeCycleObserver<T>(iLifeCycleDelgate: ILifeCycleDelgate) : BaseObserver<T>(), ILifeCycle {

    private var dispose: Disposable? = null

    /**
     * Held weakly so this observer does not keep the delegate alive; it is set to null after
     * teardown.
     */
    private var delgate: WeakReference<ILifeCycleDelgate>? = WeakReference(iLifeCycleDelgate)

    override fun onError(e: Throwable) {
        MethodTracer.i(42925)
        super.onError(e)
        onLifeDestroyCycle()
        MethodTracer.o(42925)
    }

    override fun onComplete() {
        MethodTracer.i(42927)
        super.onComplete()
        onLifeDestroyCycle()
        MethodTracer.o(42927)
    }

    override fun onLifeDestroyCycle() {
        MethodTracer.i(42924)
        // After the first teardown dispose is null, so a repeated call skips disposing.
        if (dispose != null && !dispose!!.isDisposed) {
            dispose?.dispose()
            dispose = null
        }
        if (delgate != null && delgate!!.get() != null) {
            delgate!!.get()!!.removeLifeCycle(this)
        }
        delgate = null
        MethodTracer.o(42924)
    }


    override fun onNext(t: T & Any) {
        MethodTracer.i(42926)
        // Once the delegate has been collected, the item is turned into an onError, which also
        // tears the subscription down.
        if (delgate!!.get() == null) {
            onError(Exception("Rpository is null or destroyed"))
        } else {
            super.onNext(t)
        }
        MethodTracer.o(42926)
    }

    /**
     * Subclasses that take each item in onNext leave this as is.
     */
    override fun onValue(t: T) {
    }

    override fun onSubscribe(d: Disposable) {
        MethodTracer.i(42928)
        super.onSubscribe(d)
        if (delgate != null && delgate!!.get() != null) {
            delgate!!.get()!!.addILifeCycle(this)
        }
        // Kept so that onLifeDestroyCycle can cancel the upstream subscription.
        dispose = d
        MethodTracer.o(42928)
    }
}
