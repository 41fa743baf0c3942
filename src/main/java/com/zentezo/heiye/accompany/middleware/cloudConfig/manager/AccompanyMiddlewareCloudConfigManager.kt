package com.zentezo.heiye.accompany.middleware.cloudConfig.manager

import com.zentezo.heiye.accompany.middleware.cloudConfig.bean.AccompanyMiddlewareCloudConfigBean
import com.zentezo.hy.cloud.config.provider.HYCloudConfigBaseProvider

/**
 * 陪伴中间件云控配置管理. The constructor is private, so get() always returns the single lazily
 * created instance; AccompanyAppLike adds and removes its configChangeListener.
 */
class AccompanyMiddlewareCloudConfigManager private constructor() :
    HYCloudConfigBaseProvider<AccompanyMiddlewareCloudConfigBean>() {

    companion object {

        private val instance: AccompanyMiddlewareCloudConfigManager by lazy {
            AccompanyMiddlewareCloudConfigManager()
        }

        @JvmStatic
        fun get(): AccompanyMiddlewareCloudConfigManager {
            return instance
        }
    }

    override fun getParseKey(): String = "accompany"

    /**
     * 配置变更: nothing is cached here, so a change is seen on the next read.
     */
    override fun onConfigChange(
        oldConfig: AccompanyMiddlewareCloudConfigBean?,
        newConfig: AccompanyMiddlewareCloudConfigBean?
    ) {
    }
}
