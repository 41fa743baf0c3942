/*
 * Lazy singleton whose networkService builds a BWNetworkServiceProvider on first access and reuses
 * it afterwards.
 */
package com.zentezo.black.widow.common.network.manager

import com.zentezo.black.widow.store.network.contract.BWINetworkInnerService
import com.zentezo.black.widow.store.network.provider.BWNetworkServiceProvider
import kotlin.jvm.JvmStatic

/**
 * service层net入口
 */
class BWNetworkServiceManager private constructor() {

    companion object {
        /**
         * Kotlin lazy is synchronized by default, so concurrent first get() calls yield one
         * instance.
         */
        private val instance: BWNetworkServiceManager by lazy {
            BWNetworkServiceManager()
        }

        @JvmStatic
        fun get() = instance
    }

    val networkService: BWINetworkInnerService by lazy {
        BWNetworkServiceProvider()
    }
}
