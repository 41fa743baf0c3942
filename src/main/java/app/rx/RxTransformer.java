/*
 * Applies one subscribe scheduler and one observe scheduler to any RxJava 2 type. It covers
 * Observable, Single, Maybe, Completable and Flowable, so a single instance can be passed to
 * compose on each of them. Every apply returns the source with subscribeOn and then observeOn
 * added, using the two scheduler fields. The class keeps no other state.
 */
package app.rx;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.FlowableTransformer;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import org.reactivestreams.Publisher;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

/**
 * Rx 调度切换：指定订阅线程与观察线程
 */
public class RxTransformer<T> implements ObservableTransformer<T, T>, SingleTransformer<T, T>, MaybeTransformer<T, T>,
        CompletableTransformer, FlowableTransformer<T, T> {
    /**
     * These fields are public and read on each apply, so changing them affects only the streams
     * composed afterwards.
     */
    public Scheduler subscribeScheduler;
    public Scheduler observeScheduler;

    public RxTransformer(Scheduler subscribeScheduler, Scheduler observeScheduler) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    @Override
    public CompletableSource apply(Completable rxCompletable) {
        MethodTracer.i(51372);
        // subscribeOn sets where the upstream subscription runs no matter where it is placed.
        // observeOn moves everything downstream of this point, including operators the caller adds
        // after compose, onto observeScheduler.
        Completable rxCompletable2 = rxCompletable.subscribeOn(this.subscribeScheduler).observeOn(this.observeScheduler);
        MethodTracer.o(51372);
        return rxCompletable2;
    }

    @Override
    public Publisher<T> apply(Flowable<T> rxFlowable) {
        MethodTracer.i(51373);
        // For Flowable, observeOn also applies RxJava's default buffering between the two
        // schedulers.
        Flowable<T> rxFlowable2 = rxFlowable.subscribeOn(this.subscribeScheduler).observeOn(this.observeScheduler);
        MethodTracer.o(51373);
        return rxFlowable2;
    }

    @Override
    public MaybeSource<T> apply(Maybe<T> rxMaybe) {
        MethodTracer.i(51374);
        Maybe<T> rxMaybe2 = rxMaybe.subscribeOn(this.subscribeScheduler).observeOn(this.observeScheduler);
        MethodTracer.o(51374);
        return rxMaybe2;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> rxObservable) {
        MethodTracer.i(51375);
        Observable<T> rxObservable2 = rxObservable.subscribeOn(this.subscribeScheduler).observeOn(this.observeScheduler);
        MethodTracer.o(51375);
        return rxObservable2;
    }

    @Override
    public SingleSource<T> apply(Single<T> rxSingle) {
        MethodTracer.i(51376);
        // The same pair of operators is used here as for the other types; the five apply methods
        // differ only in the stream type.
        Single<T> rxSingle2 = rxSingle.subscribeOn(this.subscribeScheduler).observeOn(this.observeScheduler);
        MethodTracer.o(51376);
        return rxSingle2;
    }
}
