/*
 * Holds one shared manager, reached through get(), that creates a single
 * BeeCallListenerInnerProvider on first request. getCallListenerInnerService() returns that same
 * provider on every later call.
 */
package com.zentezo.beeper.call.manager

import com.zentezo.beeper.call.provider.BeeCallListenerInnerProvider
import kotlin.jvm.JvmStatic

/**
 * 内部使用的回调
 */
class BeeCallListenerInnerManager {

    companion object {
        /**
         * Default lazy is synchronized, so threads racing on the first get() still share one
         * manager.
         */
        private val instanceLazy = lazy {
            return@lazy BeeCallListenerInnerManager()
        }

        /**
         * 获取单例
         */
        private fun getInstance(): BeeCallListenerInnerManager {
            return instanceLazy.value
        }

        @JvmStatic
        fun get(): BeeCallListenerInnerManager = getInstance()
    }

    /**
     * callListenerInnerService
     */
    private val callListenerInnerServiceLazy = lazy {
        return@lazy BeeCallListenerInnerProvider()
    }

    /**
     * 获得内部通话监听服务对象
     */
    fun getCallListenerInnerService(): BeeCallListenerInnerProvider = callListenerInnerServiceLazy.value
}
