/*
 * Moves a reactive chain's subscription work to one scheduler and its downstream signals to
 * another, for all five RxJava source types. One instance implements every transformer interface,
 * so the same object can be passed to compose on an Observable, Flowable, Single, Maybe or
 * Completable. Each apply reads both scheduler fields at call time. A null field falls back to
 * IoSchedulers.io() for subscription or SchedulerProvider.mainThread() for observation.
 */
package app.rx3;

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

import scheduler.SchedulerProvider;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import schedulers.IoSchedulers;

public class SchedulerTransformer implements
        ObservableTransformer,
        FlowableTransformer,
        SingleTransformer,
        MaybeTransformer,
        CompletableTransformer {


    /**
     * When null, each apply falls back to IoSchedulers.io(). The field is public and is read at
     * apply time, so a later assignment affects only chains built after it.
     */
    public Scheduler subscribeScheduler;

    /**
     * When null, each apply falls back to SchedulerProvider.mainThread(), which is also resolved anew on
     * every apply call.
     */
    public Scheduler observeScheduler;


    /**
     * Leaves both fields null, so every apply uses the fallback schedulers.
     */
    public SchedulerTransformer() {

    }


    /**
     * Either argument may be null; a null one falls back on each apply, just as with the
     * no-argument constructor.
     */
    public SchedulerTransformer(Scheduler subscribeScheduler, Scheduler observeScheduler) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }


    @Override
    @SuppressWarnings("unchecked")
    public ObservableSource apply(Observable upstream) {
        MethodTracer.i(96378);
        Scheduler sub = subscribeScheduler == null ? IoSchedulers.io() : subscribeScheduler;
        // subscribeOn moves the subscription, and with it the upstream's work, onto sub.
        Observable subObserver = upstream.subscribeOn(sub);
        Scheduler obs = observeScheduler == null ? SchedulerProvider.mainThread() : observeScheduler;
        // observeOn comes last so that every signal reaching later operators and the subscriber is
        // delivered on obs. Both calls return new chains and leave upstream unchanged.
        Observable result = subObserver.observeOn(obs);
        MethodTracer.o(96378);
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public CompletableSource apply(Completable upstream) {
        MethodTracer.i(96379);
        Scheduler sub = subscribeScheduler == null ? IoSchedulers.io() : subscribeScheduler;
        // Same subscribeOn-then-observeOn order as the Observable version; here only completion or
        // an error crosses to obs.
        Completable subObserver = upstream.subscribeOn(sub);
        Scheduler obs = observeScheduler == null ? SchedulerProvider.mainThread() : observeScheduler;
        Completable result = subObserver.observeOn(obs);
        MethodTracer.o(96379);
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Publisher apply(Flowable upstream) {
        MethodTracer.i(96380);
        Scheduler sub = subscribeScheduler == null ? IoSchedulers.io() : subscribeScheduler;
        // For Flowable, observeOn also buffers items between the two schedulers with RxJava's
        // default buffer size, so backpressure applies across the hop.
        Flowable subObserver = upstream.subscribeOn(sub);
        Scheduler obs = observeScheduler == null ? SchedulerProvider.mainThread() : observeScheduler;
        Flowable result = subObserver.observeOn(obs);
        MethodTracer.o(96380);
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public MaybeSource apply(Maybe upstream) {
        MethodTracer.i(96381);
        Scheduler sub = subscribeScheduler == null ? IoSchedulers.io() : subscribeScheduler;
        // Maybe follows the same pattern, delivering its single success, completion or error on
        // obs.
        Maybe subObserver = upstream.subscribeOn(sub);
        Scheduler obs = observeScheduler == null ? SchedulerProvider.mainThread() : observeScheduler;
        Maybe result = subObserver.observeOn(obs);
        MethodTracer.o(96381);
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public SingleSource apply(Single upstream) {
        MethodTracer.i(96382);
        Scheduler sub = subscribeScheduler == null ? IoSchedulers.io() : subscribeScheduler;
        // Single likewise delivers its one success value or error on obs.
        Single subObserver = upstream.subscribeOn(sub);
        Scheduler obs = observeScheduler == null ? SchedulerProvider.mainThread() : observeScheduler;
        Single result = subObserver.observeOn(obs);
        MethodTracer.o(96382);
        return result;
    }


}
