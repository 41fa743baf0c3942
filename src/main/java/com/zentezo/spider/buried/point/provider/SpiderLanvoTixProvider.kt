/*
 * Keeps one shared SpiderLanvoTixProvider built on first use, whose iContract slot callers fill
 * in; getInstance reads the lazy value through resolveInstance, and each step is wrapped in
 * matching MethodTracer.i/o calls.
 */
package com.zentezo.spider.buried.point.provider

import com.zentezo.spider.buried.point.contract.SpiderLanvoTixIContract

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

public class SpiderLanvoTixProvider {

    /**
     * Null until a caller assigns it, so readers must handle the unset case.
     */
    var iContract: SpiderLanvoTixIContract? = null

    companion object {
        /**
         * The default lazy is synchronized, so racing first calls still build one instance.
         */
        private val instanceLazy: Lazy<SpiderLanvoTixProvider> = lazy {
            MethodTracer.i(26605)
            MethodTracer.i(26606)
            SpiderLanvoTixProvider().apply {
                MethodTracer.o(26606)
                MethodTracer.o(26605)
            }
        }

        @JvmStatic
        fun getInstance(): SpiderLanvoTixProvider {
            MethodTracer.i(26620)
            return instanceLazy.resolveInstance().apply {
                MethodTracer.o(26620)
            }
        }

        private fun Lazy<SpiderLanvoTixProvider>.resolveInstance(): SpiderLanvoTixProvider {
            MethodTracer.i(26618)
            return value.apply {
                MethodTracer.o(26618)
            }
        }
    }
}
