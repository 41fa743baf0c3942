package com.zentezo.spider.buried.point.provider

import com.zentezo.spider.buried.point.contract.SpiderLanvoTixIContract

import h.v.d.s.k.b.c

public class SpiderLanvoTixProvider {

    var iContract: SpiderLanvoTixIContract? = null

    companion object {
        /**
         * The default lazy mode is synchronized, so every thread gets this one instance, and
         * iContract is shared by all callers.
         */
        private val instanceLazy: Lazy<SpiderLanvoTixProvider> = lazy {
            c.d(26605)
            c.d(26606)
            SpiderLanvoTixProvider().apply {
                c.e(26606)
                c.e(26605)
            }
        }

        @JvmStatic
        fun getInstance(): SpiderLanvoTixProvider {
            c.d(26620)
            return instanceLazy.resolveInstance().apply {
                c.e(26620)
            }
        }

        private fun Lazy<SpiderLanvoTixProvider>.resolveInstance(): SpiderLanvoTixProvider {
            c.d(26618)
            return value.apply {
                c.e(26618)
            }
        }
    }
}
