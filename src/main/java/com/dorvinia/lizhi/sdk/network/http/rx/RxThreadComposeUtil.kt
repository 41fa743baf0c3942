/*
 * Builds a new RxThreadTransformer on every call, either with its no-argument constructor or with
 * given subscribe-on and observe-on schedulers.
 */
package com.dorvinia.lizhi.sdk.network.http.rx

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import app.rx3.SchedulerTransformer as RxThreadTransformer
import io.reactivex.Scheduler

object RxThreadComposeUtil {

    fun <T> applySchedulers(): RxThreadTransformer {
        MethodTracer.j(41987)
        val transformer =  RxThreadTransformer()
        MethodTracer.m(41987)
        return transformer
    }

    /**
     * Either scheduler may be null and is passed on unchanged. T is unused in both methods.
     */
    fun <T> applySchedulers(
        subscribeOnScheduler: Scheduler?,
        observeOnScheduler: Scheduler?
    ): RxThreadTransformer {
        MethodTracer.j(41988)
        val transformer = RxThreadTransformer(subscribeOnScheduler, observeOnScheduler)

        MethodTracer.m(41988)
        return transformer
    }
}
