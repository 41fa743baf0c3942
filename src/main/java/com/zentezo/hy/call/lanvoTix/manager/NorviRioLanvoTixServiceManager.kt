/*
 * Keeps one lazily created manager per process, and its accompanyService builds a
 * SpiderLanvoTixReporter the first time it is read.
 */
package com.zentezo.hy.call.lanvoTix.manager

import lanvotix.spider.SpiderLanvoTixReporter
import com.zentezo.hy.call.lanvoTix.contract.NorviRioILanvoTixContract
import kotlin.jvm.JvmStatic

class NorviRioLanvoTixServiceManager {
    val accompanyService: NorviRioILanvoTixContract by lazy {
        SpiderLanvoTixReporter()
    }

    
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to get() still produce
         * a single manager.
         */
        private val instance by lazy {
            NorviRioLanvoTixServiceManager()
        }
        @JvmStatic
        fun get(): NorviRioLanvoTixServiceManager {
            return instance
        }
    }

}
