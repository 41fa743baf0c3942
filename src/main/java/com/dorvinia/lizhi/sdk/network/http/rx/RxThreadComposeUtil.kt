package com.dorvinia.lizhi.sdk.network.http.rx

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import ie0.f_2

object RxThreadComposeUtil {

    /**
     * Each call returns a new transformer, so chains share no scheduler state.
     */
    fun <T> applySchedulers(): RxThreadTransformer<T> {
        MethodTracer.j(41987)
        val transformer =  RxThreadTransformer<T>()
        MethodTracer.m(41987)
        return transformer
    }

    /**
     * Both schedulers are nullable and passed to the transformer unchanged.
     */
    fun <T> applySchedulers(
        subscribeOnScheduler: f_2?,
        observeOnScheduler: f_2?
    ): RxThreadTransformer<T> {
        MethodTracer.j(41988)
        val transformer = RxThreadTransformer<T>(subscribeOnScheduler, observeOnScheduler)

        MethodTracer.m(41988)
        return transformer
    }
}
