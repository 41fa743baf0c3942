package com.dorvinia.cylavik.peltevo.request.retrofit.schedulers;

import androidx.annotation.NonNull;

import io.reactivex.ObservableTransformer;

import reactive.Scheduler2;

/**
 * Every method must return non-null. applySchedulers packs the scheduler choice into a transformer
 * for use with compose().
 */
public interface BaseSchedulerProvider {

    @NonNull
    Scheduler2 computation();

    @NonNull
    Scheduler2 io();

    @NonNull
    Scheduler2 ui();

    @NonNull
    <T> ObservableTransformer<T, T> applySchedulers();
}
