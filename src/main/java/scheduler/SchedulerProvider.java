package scheduler;

import io.reactivex.FlowableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.rx3.TransformerFactory;

/**
 * Where results are observed: the main thread, under each of the names the callers use, and the
 * IO scheduler for blocking work.
 */
public final class SchedulerProvider {
    private SchedulerProvider() {
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler scheduler() {
        return mainThread();
    }

    public static Scheduler getScheduler() {
        return mainThread();
    }

    public static Scheduler observeScheduler() {
        return mainThread();
    }

    public static Scheduler defaultScheduler() {
        return mainThread();
    }

    public static Scheduler resultScheduler() {
        return mainThread();
    }

    public static Scheduler io() {
        return Schedulers.io();
    }

    /**
     * Subscribes a Flowable on the IO scheduler and observes it on the main thread, through the
     * app's SchedulerTransformer, typed for the stream it composes.
     */
    @SuppressWarnings("unchecked")
    public static <T> FlowableTransformer<T, T> applySchedulers() {
        return (FlowableTransformer<T, T>) (FlowableTransformer) TransformerFactory.create();
    }
}
