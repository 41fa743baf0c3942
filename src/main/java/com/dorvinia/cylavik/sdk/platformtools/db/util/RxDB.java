/*
 * Runs database reads and writes on RxJava background schedulers and delivers results to callbacks
 * on the Android main thread. Reads go from load to loadWithLifecycle to loadData. loadData runs
 * the listener's getData on the io scheduler, optionally inside a DbProvider transaction, and
 * emits the value, or an error for null; subscribeData then passes it to onSucceed or onFail.
 * query, queryCached and queryWithTransformer follow the same shape for DbQuery on the single
 * scheduler, while asyncSet and execute run writes. The synchronized loaders hold the class lock
 * only while building and subscribing the chain, because subscribeOn makes the work itself run
 * later on the scheduler.
 */
package com.dorvinia.cylavik.sdk.platformtools.db.util;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.sdk.platformtools.model.ILifecycleListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import state.Status;

import app.common.Logger2;

import org.json.JSONException;

import app.storage.DbProvider;

public class RxDB {

    /**
     * getData runs on an io thread. onSucceed then gets its non-null result on the main thread,
     * and onFail runs there when getData returns null or throws. Neither runs when a lifecycle
     * owner reports release after the read.
     */
    public interface RxGetDBDataListener<T> {
        T getData();

        void onSucceed(T data);

        void onFail();
    }

    /**
     * setData is the write, run on the io scheduler; its result is not reported back.
     */
    public interface RxSetDBDataListener<T> {
        T setData();
    }

    /**
     * Runs the listener's write off the main thread at once. A failure is printed, as a failed
     * load is.
     */
    public static void asyncSet(final RxSetDBDataListener listener) {
        Observable.create(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter emitter) {
                listener.setData();
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object data) {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * A write that execute runs on the io scheduler; a non-null result of setData comes back to
     * onSucceed on the main thread.
     */
    public static abstract class RxDBTask<T> implements RxSetDBDataListener<T> {
        public void onSucceed(T data) {
        }
    }

    /**
     * Runs the task's setData off the main thread at once and hands its result to onSucceed on
     * the main thread. A null result reports nothing; a failure is printed, as in asyncSet.
     */
    public static void execute(final RxDBTask task) {
        Observable.create(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter emitter) {
                Object data = task.setData();
                if (data != null) {
                    emitter.onNext(data);
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object data) {
                task.onSucceed(data);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Loads with no lifecycle owner and no transaction, so no release check or transformer can
     * suppress the onSucceed or onFail callback.
     */
    public static void load(final RxGetDBDataListener listener) {
        MethodTracer.i(76149);
        loadWithLifecycle(listener, null);
        MethodTracer.o(76149);
    }

    /**
     * Passes false for the transaction flag; the lifecycle owner may be null.
     */
    public static void loadWithLifecycle(final RxGetDBDataListener listener, ILifecycleListener lifecycleListener) {
        MethodTracer.i(76150);
        loadData(listener, false, lifecycleListener);
        MethodTracer.o(76150);
    }

    /**
     * The lifecycle owner is consulted twice: for its transformer here on the calling thread, and
     * for its status on the io thread after the read.
     */
    public static synchronized void loadData(final RxGetDBDataListener listener, boolean useTransaction, final ILifecycleListener lifecycleListener) {
        MethodTracer.i(76152);
        final boolean useLocalTransaction = useTransaction;
        Observable observable = Observable.create(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter emitter) {
                MethodTracer.i(76143);
                // The value 0 never reaches DbProvider, because the begin, mark and end calls are
                // all gated by the same flag.
                int localTransaction = 0;
                if (useLocalTransaction) {
                    localTransaction = DbProvider.getInstance().beginTransaction();
                }
                Object object;
                try {
                    object = listener.getData();
                    // Success is marked only after getData returns, so a throw skips it. The
                    // finally block then ends the transaction unmarked before the exception
                    // reaches the emitter as an error.
                    if (useLocalTransaction) {
                        DbProvider.getInstance().setTransactionSuccessful(localTransaction);
                    }
                } finally {
                    if (useLocalTransaction) {
                        DbProvider.getInstance().endTransaction(localTransaction);
                    }
                }
                // The status is read after the query, so a release during a slow read still stops
                // delivery, although the read itself has already run.
                Status lifecycleObservable = null;
                if (lifecycleListener != null) {
                    lifecycleObservable = lifecycleListener.getLifecycleObservable();
                }
                // the owner was released meanwhile: finish without delivering data
                if (lifecycleObservable != null && lifecycleObservable.isFailed()) {
                    Logger2.log("lifecycleObservable isRelease");
                    emitter.onComplete();
                    MethodTracer.o(76143);
                    return;
                }
                if (object != null) {
                    emitter.onNext(object);
                } else {
                    // A null result becomes an error, so subscribeData prints it and calls onFail.
                    // Overriding fillInStackTrace skips capturing a stack for this expected case.
                    emitter.onError(new Throwable("null data") {
                        @Override
                        public synchronized Throwable fillInStackTrace() {
                            return this;
                        }
                    });
                }
                // After onError the emitter has already terminated, so on that path this call has
                // no effect.
                emitter.onComplete();
                MethodTracer.o(76143);
            }
        }).subscribeOn(Schedulers.io());
        // The transformer wraps the chain only after the producer and the subscribeOn(...) call are set up.
        if (lifecycleListener != null && lifecycleListener.getLifecycleTransformer() != null) {
            // The transformer is applied before subscribeData adds observeOn, so the switch to the
            // main thread comes after whatever the transformer adds.
            observable = observable.compose(lifecycleListener.getLifecycleTransformer());
        }
        subscribeData(listener, observable);
        MethodTracer.o(76152);
    }

    /**
     * Runs the query with no transaction and no transformer.
     */
    public static void query(DbQuery dbQuery) {
        MethodTracer.i(76154);
        queryCached(dbQuery, false);
        MethodTracer.o(76154);
    }

    /**
     * Adds only the transaction choice; no transformer is applied.
     */
    public static void queryCached(final DbQuery dbQuery, boolean useTransaction) {
        MethodTracer.i(76156);
        queryWithTransformer(dbQuery, useTransaction, null);
        MethodTracer.o(76156);
    }

    /**
     * Same flow as loadData but without the lifecycle release check, and it subscribes on
     * Schedulers.single() where loadData uses Schedulers.io().
     */
    public static synchronized void queryWithTransformer(final DbQuery dbQuery, boolean useTransaction, ObservableTransformer lifecycleTransformer) {
        MethodTracer.i(76157);
        final boolean useLocalTransaction = useTransaction;
        Observable observable = Observable.create(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter emitter) throws JSONException {
                MethodTracer.i(76146);
                int localTransaction = 0;
                if (useLocalTransaction) {
                    localTransaction = DbProvider.getInstance().beginTransaction();
                }
                Object object;
                try {
                    // queryData may throw JSONException, which Observable.create turns into
                    // onError, so onFail2 runs on the main thread.
                    object = dbQuery.queryData();
                    if (useLocalTransaction) {
                        DbProvider.getInstance().setTransactionSuccessful(localTransaction);
                    }
                } finally {
                    if (useLocalTransaction) {
                        DbProvider.getInstance().endTransaction(localTransaction);
                    }
                }
                if (object != null) {
                    emitter.onNext(object);
                } else {
                    emitter.onError(new Throwable("null data") {
                        @Override
                        public synchronized Throwable fillInStackTrace() {
                            return this;
                        }
                    });
                }
                emitter.onComplete();
                MethodTracer.o(76146);
            }
        }).subscribeOn(Schedulers.single());
        if (lifecycleTransformer != null) {
            observable = observable.compose(lifecycleTransformer);
        }
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                               @Override
                               public void onSubscribe(Disposable d) {
                               }

                               @Override
                               public void onNext(Object data) {
                                   MethodTracer.i(76147);
                                   dbQuery.onSucceed2(data);
                                   MethodTracer.o(76147);
                               }

                               @Override
                               public void onError(Throwable e) {
                                   MethodTracer.i(76148);
                                   // Unlike the handler in subscribeData, this one neither passes
                                   // on nor prints the Throwable, so a null result and a thrown
                                   // exception look the same to the DbQuery.
                                   dbQuery.onFail2();
                                   MethodTracer.o(76148);
                               }

                               @Override
                               public void onComplete() {
                               }
                           }

                );
        MethodTracer.o(76157);
    }

    /**
     * Public, so callers can feed their own Observable. Every item goes to onSucceed and any error
     * to onFail, both on the main thread, and completion is ignored. The Disposable is not kept,
     * so nothing here can cancel the chain.
     */
    public static void subscribeData(final RxGetDBDataListener listener, Observable observable) {
        MethodTracer.i(76153);
        observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object data) {
                MethodTracer.i(76144);
                listener.onSucceed(data);
                MethodTracer.o(76144);
            }

            @Override
            public void onError(Throwable e) {
                MethodTracer.i(76145);
                e.printStackTrace();
                listener.onFail();
                MethodTracer.o(76145);
            }

            @Override
            public void onComplete() {
            }
        });
        MethodTracer.o(76153);
    }

    /**
     * queryData runs on the single scheduler's thread. On the main thread, onSucceed2 gets its
     * non-null result, and onFail2 follows a null result or an exception. Both callbacks do
     * nothing unless overridden.
     */
    public static abstract class DbQuery<T> {
        public abstract T queryData() throws JSONException;

        public void onSucceed2(T data) {
        }

        public void onFail2() {
        }
    }
}
