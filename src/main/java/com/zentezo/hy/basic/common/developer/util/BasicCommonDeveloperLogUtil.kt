/*
 * Supplies one lazily built logger for developer configuration messages, with a fixed tag and
 * isLoggable always returning true.
 */
package com.zentezo.hy.basic.common.developer.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

/**
 * 用于承载一些开发者相关配置的管理类的工具类
 */
internal object BasicCommonDeveloperLogUtil {

    /**
     * The anonymous provider is built on the first read of config and reused after that.
     */
    private val configLazy = lazy {
        object : BasicAbstractLogProvider() {
            override fun getLogTag(): String {
                return "开发者配置 TAG"
            }

            override fun isLoggable(): Boolean {
                return true
            }
        }
    }

    /**
     * 开发者配置 统一 TAG 和日志打印相关内容
     */
    val config: BasicAbstractLogProvider
        get() = configLazy.value

}
