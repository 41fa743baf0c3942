/*
 * Wraps RxJava one-shot and repeating timers counted in seconds, subscribed on SchedulerProvider's
 * default scheduler, that pass each emitted value to an RxAction. Each subscription handle is kept
 * in timerDisposable or intervalDisposable, so the dispose methods can stop it and the isActive
 * checks can query it.
 */
package com.zentezo.hy.common.utils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import io.reactivex.Observable as RxObservable
import scheduler.SchedulerProvider

class RxTimer {

    private var timerDisposable: Disposable? = null
    private var intervalDisposable: Disposable? = null


    fun startTimer(delay: Long, rxAction: RxAction?) {
        // Emits a single 0 after delay seconds, then completes.
        RxObservable.timer(delay, TimeUnit.SECONDS)
            .subscribeOn(
                SchedulerProvider.defaultScheduler()
            )
            .subscribe(object : Observer<Long> {
                private var ownDisposable: Disposable? = null
                override fun onComplete() {
                    // Disposing on completion makes isTimerActive return false once the timer has
                    // fired.
                    ownDisposable?.dispose()
                }
                override fun onSubscribe(disposable: Disposable) {
                    ownDisposable = disposable
                    // The handle is copied to the field so disposeTimer can cancel the timer
                    // before it fires.
                    timerDisposable = disposable
                }
                override fun onNext(t: Long) {
                    rxAction?.action(t)
                }
                override fun onError(e: Throwable) {
                    ownDisposable?.dispose()
                }
            })
    }


    /**
     * Emits 0, 1, 2, … every period seconds after initialDelay seconds, until disposed. A new call
     * stops the previous interval and replaces its handle.
     */
    fun startInterval(initialDelay: Long = 0, period: Long, rxAction: RxAction?) {
        RxObservable.interval(initialDelay, period, TimeUnit.SECONDS)
            .subscribeOn(
                SchedulerProvider.defaultScheduler()
            )
            .subscribe(object : Observer<Long> {
                override fun onComplete() {
                    disposeInterval()
                }
                override fun onSubscribe(disposable: Disposable) {
                    disposeInterval()
                    intervalDisposable = disposable
                }
                override fun onNext(t: Long) {
                    rxAction?.action(t)
                }
                override fun onError(e: Throwable) {
                    // An error marks the interval inactive in the same way as an explicit dispose.
                    disposeInterval()
                }
            })
    }

    interface RxAction {
        fun action(number: Long)
    }

    //不需要使用的时候就释放
    fun dispose() {
        disposeTimer()
        disposeInterval()
    }

    fun disposeTimer() {
        // The guard makes repeated calls a no-op; the field is not nulled, so isTimerActive keeps
        // returning false.
        if (isTimerActive()) timerDisposable?.dispose()
    }

    fun disposeInterval() {
        if (isIntervalActive()) intervalDisposable?.dispose()
    }

    fun isIntervalActive() : Boolean {
        // Active means a handle exists and is not disposed, so this is false before any interval
        // has started.
        return intervalDisposable != null && !intervalDisposable!!.isDisposed
    }

    fun isTimerActive() : Boolean {
        return timerDisposable != null && !timerDisposable!!.isDisposed
    }
}
