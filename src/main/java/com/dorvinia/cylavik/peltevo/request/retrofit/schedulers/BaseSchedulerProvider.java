/*
 * Supplies RxJava schedulers for computation, I/O and UI work, plus a same-type
 * ObservableTransformer, all declared non-null.
 */
package com.dorvinia.cylavik.peltevo.request.retrofit.schedulers;

import androidx.annotation.NonNull;

import io.reactivex.ObservableTransformer;

import io.reactivex.Scheduler;

public interface BaseSchedulerProvider {

    @NonNull
    Scheduler computation();

    @NonNull
    Scheduler io();

    @NonNull
    Scheduler ui();

    @NonNull
    <T> ObservableTransformer<T, T> applySchedulers();
}
