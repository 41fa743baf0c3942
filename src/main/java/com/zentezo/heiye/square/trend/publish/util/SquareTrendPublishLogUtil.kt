/*
 * Lazily builds one shared log provider for the trend publishing code, so every caller gets the
 * same instance and logs under the same tag.
 */
package com.zentezo.heiye.square.trend.publish.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object SquareTrendPublishLogUtil {

    /**
     * 日志provider
     */
    private val providerLazy = lazy {
        PublishLogProvider()
    }

    /**
     * 获取日志provider
     */
    fun getLogProvider(): BasicAbstractLogProvider = providerLazy.value

    class PublishLogProvider : BasicAbstractLogProvider() {
        override fun getLogTag(): String {
            return "【动态发布】"
        }

    }
}
