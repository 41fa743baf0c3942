/*
 * Keeps one shared AccompanyBuriedManager, built lazily, that hands out an
 * AccompanyMarketMainLanvoTixService typed as its contract. The service is created on the first
 * read of accompanyBuriedService and reused after that.
 */
package com.zentezo.hy.accompany.manager

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.accompany.market.main.lanvoTix.AccompanyMarketMainLanvoTixService
import com.zentezo.heiye.accompany.market.main.lanvoTix.contract.AccompanyMarketMainLanvoTixContract

class AccompanyBuriedManager {
    companion object {
        const val TAG = "AccompanyManager"

        val instanceLazy: AccompanyBuriedManager by lazy {
            AccompanyBuriedManager()
        }

        fun getInstance() = instanceLazy
    }

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first reads create only one service.
     */
    private val accompanyBuriedServiceLazy = lazy {
        AccompanyMarketMainLanvoTixService()
    }

    val accompanyBuriedService: AccompanyMarketMainLanvoTixContract
        get() {
            MethodTracer.d(38428)
            val he = accompanyBuriedServiceLazy.value
            MethodTracer.e(38428)
            return he
        }
}
