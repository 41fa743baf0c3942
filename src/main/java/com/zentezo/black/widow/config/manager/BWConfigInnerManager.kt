/*
 * Holds one lazily created BWConfigInnerManager, and inside it one lazily created
 * BWConfigInnerProvider that is handed out as the BWIConfigInnerService. Callers go through get()
 * and then getConfigInnerService(). Each of these accessors is wrapped in MethodTracer.i/o calls
 * that share the same number.
 */
package com.zentezo.black.widow.config.manager

import com.zentezo.black.widow.config.contract.BWIConfigInnerService
import com.zentezo.black.widow.config.provider.BWConfigInnerProvider
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class BWConfigInnerManager private constructor() {

    /**
     * Built on first access. Kotlin's default lazy is synchronized, so concurrent callers share
     * one provider.
     */
    private val configInnerServiceLazy = lazy { BWConfigInnerProvider() }

    companion object {
        private val instanceLazy = lazy { BWConfigInnerManager() }

        private val instance: BWConfigInnerManager
            get() {
                MethodTracer.i(93054)
                val value = instanceLazy.value
                MethodTracer.o(93054)
                return value
            }

        @JvmStatic
        fun get(): BWConfigInnerManager {
            MethodTracer.i(93055)
            val manager = instance
            MethodTracer.o(93055)
            return manager
        }
    }
    fun getConfigInnerService():BWIConfigInnerService{
        MethodTracer.i(93058)
        val value = configInnerServiceLazy.value
        MethodTracer.o(93058)
        return value
    }


}
