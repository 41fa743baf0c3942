/*
 * Collects RxJava Disposables in a CompositeDisposable and Reactive Streams Subscriptions in a
 * list, so that all of them can be released together. Adding, removing and clearing each
 * synchronize on the instance.
 */
package app.disposable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscription;

public final class DisposableGroup {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final List subscriptions = new ArrayList();

    public final void addDisposable(Disposable disposable) {
        MethodTracer.onMethodEnter(46949);
        if (disposable != null) {
            try {
                synchronized (this) {
                    // Null disposables are skipped by the check above. The catch records the
                    // tracer exit before rethrowing, so enter and exit stay paired.
                    this.disposables.add(disposable);
                }
            } catch (Throwable e) {
                MethodTracer.onMethodExit(46949);
                throw e;
            }
        }
        MethodTracer.onMethodExit(46949);
    }

    public final void clearAll() {
        MethodTracer.onMethodEnter(46953);
        try {
            synchronized (this) {
                // CompositeDisposable.clear disposes every current member but leaves the composite
                // usable for later additions.
                this.disposables.clear();
                // The raw list is cast for iteration. Every subscription is cancelled before the
                // list is emptied.
                for (Subscription subscription : (List<Subscription>) this.subscriptions) {
                    subscription.cancel();
                }
                this.subscriptions.clear();
            }
        } catch (Throwable e) {
            MethodTracer.onMethodExit(46953);
            throw e;
        }
        MethodTracer.onMethodExit(46953);
    }

    public final void removeDisposable(Disposable disposable) {
        MethodTracer.onMethodEnter(46951);
        if (disposable != null) {
            try {
                synchronized (this) {
                    // In RxJava 2, CompositeDisposable.remove also disposes the item it removes.
                    this.disposables.remove(disposable);
                }
            } catch (Throwable e) {
                MethodTracer.onMethodExit(46951);
                throw e;
            }
        }
        MethodTracer.onMethodExit(46951);
    }
}
