/*
 * Provides one process-wide entry point that passes contract registrations and trace beans on to a
 * single SpiderTracerContractProxy, gated by the enabled flag. get() reads instance, which reads
 * instanceLazy, so the manager is built on first use. The proxy is built only when addContract or
 * dispatchTrace first runs while enabled is true. Callers register contracts before dispatching,
 * since a bean dispatched with no contract registered reaches nobody.
 */
package com.zentezo.spider.tracer.manager

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.spider.tracer.bean.SpiderTracerBean
import com.zentezo.spider.tracer.contract.SpiderTracerIContract
import com.zentezo.spider.tracer.proxy.SpiderTracerContractProxy

/**
 * @description 数据总线中心管理
 */
class SpiderTracerManager {

    companion object {
        /**
         * Kotlin's default lazy mode synchronizes initialization, so concurrent first calls to
         * get() still share one manager.
         */
        private val instanceLazy = lazy {
            MethodTracer.i(94175)
            MethodTracer.i(94176)
            SpiderTracerManager()
            .also {
                MethodTracer.o(94176)
                MethodTracer.o(94175)
            }
        }

        private val instance: SpiderTracerManager
            get() {
                MethodTracer.i(94177)
                val spiderTracerManager = instanceLazy.value
                MethodTracer.o(94177)
                return spiderTracerManager
            }

        @JvmStatic
        fun get(): SpiderTracerManager {
            MethodTracer.i(94178)
            val spiderTracerManager = instance
            MethodTracer.o(94178)
            return spiderTracerManager
        }
    }


    private val tracerLazy = lazy {
        MethodTracer.i(94179)
        MethodTracer.i(94180)
        SpiderTracerContractProxy()
        .also {
            MethodTracer.o(94180)
            MethodTracer.o(94179)
        }
    }

    private val tracer: SpiderTracerContractProxy
        get() {
            MethodTracer.i(94181)
            val proxy = tracerLazy.value
            MethodTracer.o(94181)
            return proxy
        }

    /**
     * When false, addContract and dispatchTrace return at once, and contracts offered then are
     * dropped rather than kept. Setting it back to true does not restore them.
     */
    var enabled = true

    fun addContract(contract: SpiderTracerIContract) {
        MethodTracer.i(94182)
        if (!enabled) {
            MethodTracer.o(94182)
            return
        }
        tracer.addContract(contract)
        MethodTracer.o(94182)
    }

    fun dispatchTrace(bean: SpiderTracerBean) {
        MethodTracer.i(94183)
        if (!enabled) {
            MethodTracer.o(94183)
            return
        }
        tracer.dispatchTrace(bean)
        MethodTracer.o(94183)
    }

}
