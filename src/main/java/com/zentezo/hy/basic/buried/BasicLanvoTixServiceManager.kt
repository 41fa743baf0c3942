/*
 * Exposes one lazily created manager through get(), which returns a single contract implementation
 * built on its first request.
 */
package com.zentezo.hy.basic.buried

import app.tracking.LanvoTixServiceImpl
import com.zentezo.hy.basic.buried.contract.BasicILanvoTixServiceContract

class BasicLanvoTixServiceManager {

    companion object {

        private val instance by lazy {
            BasicLanvoTixServiceManager()
        }

        fun get() = instance
    }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still share one instance.
     */
    private val contractLazy: Lazy<BasicILanvoTixServiceContract> = lazy {
        LanvoTixServiceImpl()
    }

    fun getBasicLanvoTixServiceContract(): BasicILanvoTixServiceContract {
        return contractLazy.value
    }

}
