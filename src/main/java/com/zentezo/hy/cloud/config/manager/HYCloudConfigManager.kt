/*
 * Lazily created singleton reached through get(), since the constructor is private; it exposes one
 * lazily built cloud config core service.
 */
package com.zentezo.hy.cloud.config.manager

import com.zentezo.hy.cloud.config.contract.HYCloudConfigCoreContract
import com.zentezo.hy.cloud.config.provider.HYCloudConfigCoreProvider

/**
 * 云配管理者
 */
class HYCloudConfigManager private constructor() {

    /**
     * 云配服务
     */
    val coreService: HYCloudConfigCoreContract by lazy { HYCloudConfigCoreProvider() }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls share one instance.
         */
        private val instance by lazy { HYCloudConfigManager() }

        /**
         * 获取管理者
         *
         * @return 管理者实例
         */
        @JvmStatic
        fun get() = instance
    }
}
