/*
 * Provides one lazily created cloud-config provider for the "login" section. It reads that section
 * into LoginMiddlewareCloudConfigBean.
 */
package com.zentezo.hy.login.middleware.cloudConfig.manager

import com.zentezo.hy.cloud.config.provider.HYCloudConfigBaseProvider
import com.zentezo.hy.login.middleware.cloudConfig.bean.LoginMiddlewareCloudConfigBean

/**
 * The private constructor means that instances are obtained only through get().
 */
class LoginMiddlewareCloudConfigManager private constructor() :
    HYCloudConfigBaseProvider<LoginMiddlewareCloudConfigBean>() {

    companion object {
        private const val TAG = "LoginMiddlewareCloudConfigManager"

        @JvmStatic
        fun get(): LoginMiddlewareCloudConfigManager {
            return instance
        }

        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls to get() still
         * create just one instance.
         */
        private val instance: LoginMiddlewareCloudConfigManager by lazy {
            LoginMiddlewareCloudConfigManager()
        }
    }


    override fun getParseKey(): String {
        return "login"
    }


    override fun onConfigChange(
        oldConfigBean: LoginMiddlewareCloudConfigBean?,
        newConfigBean: LoginMiddlewareCloudConfigBean?
    ) {

    }
}
