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
import app.reactive.IScheduler;
import app.reactive.RxCompletable;
import app.reactive.RxFlowable;
import app.reactive.RxMaybe;
import io.reactivex.Observable;
import app.reactive.RxSingle;
import schedulers.IoSchedulers;

/**
 * One instance can be used for any of the five stream types. Every apply follows the same two
 * steps: set the subscribe scheduler, then the observe scheduler.
 */
public class SchedulerTransformer implements
        ObservableTransformer,
        FlowableTransformer,
        SingleTransformer,
        MaybeTransformer,
        CompletableTransformer {


    /**
     * When null, each apply falls back to IoSchedulers.c(). The field is public and is read at
     * apply time, so a later assignment affects only chains built after it.
     */
    public IScheduler subscribeScheduler;

    /**
     * When null, each apply falls back to SchedulerProvider.c(), which is also resolved anew on
     * every apply call.
     */
    public IScheduler observeScheduler;


    /**
     * Leaves both schedulers null, so both defaults are used.
     */
    public SchedulerTransformer() {

    }


    public SchedulerTransformer(IScheduler subscribeScheduler, IScheduler observeScheduler) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }


    @Override
    @SuppressWarnings("unchecked")
    public ObservableSource apply(Observable upstream) {
        MethodTracer.i(96378);
        // The subscribe scheduler is applied to upstream first, and the observe scheduler is
        // applied to that result. Swapping the two calls would change the order of operators in
        // the chain.
        IScheduler sub = subscribeScheduler == null ? IoSchedulers.c() : subscribeScheduler;
        Observable subObserver = upstream.X(sub);
        IScheduler obs = observeScheduler == null ? SchedulerProvider.c() : observeScheduler;
        Observable result = subObserver.K(obs);
        MethodTracer.o(96378);
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public CompletableSource apply(RxCompletable upstream) {
        // Same order as the Observable case: subscribe scheduler first, then observe scheduler,
        // each with its own null default.
        MethodTracer.i(96379);
        IScheduler sub = subscribeScheduler == null ? IoSchedulers.c() : subscribeScheduler;
        RxCompletable subObserver = upstream.g(sub);
        IScheduler obs = observeScheduler == null ? SchedulerProvider.c() : observeScheduler;
        RxCompletable result = subObserver.d(obs);
        MethodTracer.o(96379);
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Publisher apply(RxFlowable upstream) {
        // Same order as the Observable case. The result is returned as a Publisher because
        // FlowableTransformer requires it.
        MethodTracer.i(96380);
        IScheduler sub = subscribeScheduler == null ? IoSchedulers.c() : subscribeScheduler;
        RxFlowable subObserver = upstream.y(sub);
        IScheduler obs = observeScheduler == null ? SchedulerProvider.c() : observeScheduler;
        RxFlowable result = subObserver.n(obs);
        MethodTracer.o(96380);
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public MaybeSource apply(RxMaybe upstream) {
        // Same order as the Observable case, applied to a Maybe.
        MethodTracer.i(96381);
        IScheduler sub = subscribeScheduler == null ? IoSchedulers.c() : subscribeScheduler;
        RxMaybe subObserver = upstream.c(sub);
        IScheduler obs = observeScheduler == null ? SchedulerProvider.c() : observeScheduler;
        RxMaybe result = subObserver.a(obs);
        MethodTracer.o(96381);
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public SingleSource apply(RxSingle upstream) {
        // Same order as the Observable case, applied to a Single.
        MethodTracer.i(96382);
        IScheduler sub = subscribeScheduler == null ? IoSchedulers.c() : subscribeScheduler;
        RxSingle subObserver = upstream.f(sub);
        IScheduler obs = observeScheduler == null ? SchedulerProvider.c() : observeScheduler;
        RxSingle result = subObserver.b(obs);
        MethodTracer.o(96382);
        return result;
    }


}
