/*
 * Provides one shared cloud-config provider for the home module, reached through get(), that gives
 * its base provider the parse key home and HomeMiddlewareCloudConfigBean as the config type.
 */
package com.zentezo.heiye.home.middleware.cloudConfig.manager

import com.zentezo.heiye.home.middleware.cloudConfig.bean.HomeMiddlewareCloudConfigBean
import com.zentezo.hy.cloud.config.provider.HYCloudConfigBaseProvider

/**
 * The private constructor keeps the lazy instance the only one.
 */
class HomeMiddlewareCloudConfigManager private constructor() : HYCloudConfigBaseProvider<HomeMiddlewareCloudConfigBean>() {

    companion object {

        private const val TAG = "HomeMiddlewareCloudConfigManager"

        // 单例获取入口
        private val instance: HomeMiddlewareCloudConfigManager by lazy {
            HomeMiddlewareCloudConfigManager()
        }

        // 快捷获取入口
        @JvmStatic
        fun get(): HomeMiddlewareCloudConfigManager {
            return instance
        }
    }

    override fun getParseKey(): String = "home"

    /**
     * 配置变更
     */
    override fun onConfigChange(
        oldConfig: HomeMiddlewareCloudConfigBean?,
        newConfig: HomeMiddlewareCloudConfigBean?
    ) {

    }
}
