/*
 * Keeps one manager in the companion object and one HYChatConfigInnerProvider inside it, both
 * created lazily on first use. As a result, every caller of get().getConfigInnerService() reaches
 * the same inner config service. Each step is wrapped in MethodTracer.i/o calls with a matching
 * id.
 */
package com.zentezo.heiye.hychat.config.manager

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.hychat.config.contract.HYChatIConfigInnerService
import com.zentezo.heiye.hychat.config.provider.HYChatConfigInnerProvider

class HYChatConfigInnerManager private constructor() {
    companion object {

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to get() still build
         * only one manager.
         */
        private val instanceHolder = lazy {
            MethodTracer.i(52098)
            val manager = HYChatConfigInnerManager()
            MethodTracer.o(52098)
            manager
        }

        private val instance: HYChatConfigInnerManager
            get() {
                MethodTracer.i(52100)
                val value = instanceHolder.value
                MethodTracer.o(52100)
                return value
            }

        @JvmStatic
        fun get(): HYChatConfigInnerManager {
            MethodTracer.i(52101)
            val manager = instance
            MethodTracer.o(52101)
            return manager
        }
    }

    /**
     * Built on first request and then reused, so values written through the returned service stay
     * on one object for later callers.
     */
    private val configInnerService = lazy {
        MethodTracer.i(52102)
        val provider = HYChatConfigInnerProvider()
        MethodTracer.o(52102)
        provider
    }

    fun getConfigInnerService(): HYChatIConfigInnerService {
        MethodTracer.i(52104)
        val value = configInnerService.value
        MethodTracer.o(52104)
        return value
    }
}
