/*
 * Keeps one process-wide manager, created lazily on the first get(). That manager in turn creates
 * its BeeCallNetworkServiceProvider on the first getNetworkService() call and returns that same
 * instance afterwards.
 */
package com.zentezo.beeper.common.network.manager

import com.zentezo.beeper.call.network.contract.BeeICallNetworkInnerService
import com.zentezo.beeper.call.network.provider.BeeCallNetworkServiceProvider

class BeeNetworkServiceManager {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build only one
     * provider.
     */
    private val networkServiceLazy = lazy {
        BeeCallNetworkServiceProvider()
    }

    fun getNetworkService(): BeeICallNetworkInnerService {
        return networkServiceLazy.value
    }

    companion object {

        private val instanceLazy = lazy {
            BeeNetworkServiceManager()
        }

        private fun getInstance(): BeeNetworkServiceManager = instanceLazy.value

        @JvmStatic
        fun get(): BeeNetworkServiceManager = getInstance()
    }
}
