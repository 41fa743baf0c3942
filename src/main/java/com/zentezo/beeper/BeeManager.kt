/*
 * Provides one shared BeeManager that hands out a config service and a call service. Each service
 * is created on its first request and the same object is returned afterwards. Callers reach it
 * through get(), and no particular call order is required.
 */
package com.zentezo.beeper

import com.zentezo.beeper.call.contract.BeeICallServiceContract
import com.zentezo.beeper.call.provider.BeeCallCoreProvider
import com.zentezo.beeper.config.contract.BeeIConfigServiceContract
import com.zentezo.beeper.config.provider.BeeConfigServiceImpl
import kotlin.jvm.JvmStatic

class BeeManager {
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still build only one
         * manager.
         */
        private val instanceLazy = lazy {
            return@lazy BeeManager()
        }

        /**
         * 获取单例
         */
        private fun getInstance(): BeeManager {
            return instanceLazy.value
        }

        @JvmStatic
        fun get(): BeeManager = getInstance()
    }

    /**
     * Config
     */
    private val configServiceLazy = lazy {
        return@lazy BeeConfigServiceImpl()
    }

    /**
     * CallService
     */
    private val callServiceLazy = lazy {
        return@lazy BeeCallCoreProvider()
    }

    /**
     * 获得配置服务对象
     */
    fun getConfigService(): BeeIConfigServiceContract = configServiceLazy.value

    /**
     * 获得通话服务对象
     */
    fun getCallService(): BeeICallServiceContract = callServiceLazy.value
}
