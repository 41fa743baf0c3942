package com.zentezo.hy.accompany.manager

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.accompany.buried.AccompanyLanvoTixService
import com.zentezo.hy.accompany.buried.contract.AccompanyILanvoTixContract

class AccompanyBuriedManager {
    companion object {
        const val TAG = "AccompanyManager"

        /**
         * Kotlin's lazy is synchronized by default, so every thread gets the same instance.
         */
        private val instance: AccompanyBuriedManager by lazy {
            AccompanyBuriedManager()
        }

        fun getInstance() = instance
    }

    /**
     * The service is built on the first read of accompanyBuriedService and reused afterwards.
     */
    private val accompanyBuriedServiceLazy = lazy {
        AccompanyLanvoTixService()
    }

    val accompanyBuriedService: AccompanyILanvoTixContract
        get() {
            MethodTracer.d(38428)
            val he = accompanyBuriedServiceLazy.value
            MethodTracer.e(38428)
            return he
        }
}
