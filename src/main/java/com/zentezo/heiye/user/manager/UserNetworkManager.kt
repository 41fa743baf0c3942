/*
 * Keeps one shared holder of the user network service, built in two lazy steps: the companion's
 * instance getter reads a lazily made manager, and that manager's userNetworkService getter lazily
 * creates a UserNetworkServiceProvider. MethodTracer enter and exit calls bracket each step.
 */
package com.zentezo.heiye.user.manager

import com.zentezo.heiye.mine.network.contract.UserINetworkService
import com.zentezo.heiye.mine.network.provider.UserNetworkServiceProvider
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class UserNetworkManager {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still build only one
     * provider, and later reads return the cached object.
     */
    private val userNetworkServiceDelegate = lazy {
        MethodTracer.methodEnter(49213)
        MethodTracer.methodEnter(49212)
        val provider = UserNetworkServiceProvider()
        MethodTracer.methodExit(49212)
        MethodTracer.methodExit(49213)
        provider
    }

    val userNetworkService: UserINetworkService
        get() {
            MethodTracer.methodEnter(24673)
            // Reading value is what triggers construction, so no provider exists until a caller
            // first asks.
            val service = userNetworkServiceDelegate.value
            MethodTracer.methodExit(24673)
            return service
        }

    companion object {
        const val TAG = "UserNetworkManager"

        // Shared instance, created on first access
        private val instanceLazy = lazy {
            MethodTracer.methodEnter(73598)
            MethodTracer.methodEnter(73597)
            val manager = UserNetworkManager()
            MethodTracer.methodExit(73597)
            MethodTracer.methodExit(73598)
            manager
        }
        val instance: UserNetworkManager
            get() {
                MethodTracer.methodEnter(28971)
                val instance = fetchInstance()
                MethodTracer.methodExit(28971)
                return instance
            }

        /**
         * The instance getter goes through here, so both always yield the same cached manager.
         */
        private fun fetchInstance(): UserNetworkManager {
            MethodTracer.methodEnter(28970)
            val instance = instanceLazy.value
            MethodTracer.methodExit(28970)
            return instance
        }
    }

}
