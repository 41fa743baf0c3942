package com.zentezo.hy.basic.ext

import io.reactivex.Observable
import scheduler.SchedulerProvider
import schedulers.IoSchedulers

/**
 * Subscribes on the io scheduler and delivers on the main thread.
 */
fun <T> Observable<T>.ioToMain(): Observable<T> =
    subscribeOn(IoSchedulers.io()).observeOn(SchedulerProvider.mainThread())
