/*
 * Supplies RxJava schedulers through one lazily created shared instance. applySchedulers composes
 * the others: the wrapped observable subscribes on io() and delivers results on ui(), while
 * computation() returns RxJava's computation scheduler.
 */
package app.scheduling;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.peltevo.request.retrofit.schedulers.BaseSchedulerProvider;

import scheduler.SchedulerProvider;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import schedulers.IoSchedulers;

public class AppSchedulerProvider implements BaseSchedulerProvider {

    public static AppSchedulerProvider instance;

    /**
     * Synchronized so concurrent first calls create only one instance; later calls return the
     * stored one.
     */
    public static synchronized AppSchedulerProvider getInstance() {
        MethodTracer.i(62653);
        if (null == instance) {
            instance = new AppSchedulerProvider();
        }
        AppSchedulerProvider appSchedulerProvider = instance;
        MethodTracer.o(62653);
        return appSchedulerProvider;
    }

    @Override
    public ObservableTransformer applySchedulers() {
        MethodTracer.i(62657);
        // A new transformer per call, meant for compose so upstream work runs on io() and
        // downstream operators see items on ui().
        ObservableTransformer observableTransformer = new ObservableTransformer() {
            @Override
            public ObservableSource apply(Observable rxObservable) {
                MethodTracer.i(62652);
                Observable io = rxObservable.subscribeOn(io());
                // observeOn switches only what follows it, so everything after this transformer
                // receives items on ui().
                Observable ui = io.observeOn(ui());
                MethodTracer.o(62652);
                return ui;
            }
        };
        MethodTracer.o(62657);
        return observableTransformer;
    }

    @Override
    public Scheduler computation() {
        MethodTracer.i(62654);
        Scheduler a = Schedulers.computation();
        MethodTracer.o(62654);
        return a;
    }

    @Override
    public Scheduler io() {
        MethodTracer.i(62655);
        Scheduler c = IoSchedulers.io();
        MethodTracer.o(62655);
        return c;
    }

    @Override
    public Scheduler ui() {
        MethodTracer.i(62656);
        Scheduler c = SchedulerProvider.mainThread();
        MethodTracer.o(62656);
        return c;
    }


}
