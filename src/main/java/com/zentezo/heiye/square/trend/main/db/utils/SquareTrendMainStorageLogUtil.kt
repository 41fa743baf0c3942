/*
 * Holds one SquareTrendFeedStorageLogProvider, created on first request, and returns it as the
 * base log provider type.
 */
package com.zentezo.heiye.square.trend.main.db.utils

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

/**
 *
 * 日志封装
 *
 */
object SquareTrendMainStorageLogUtil {

    private val logProviderLazy = lazy {
        SquareTrendFeedStorageLogProvider()
    }


    fun getLogProvider(): BasicAbstractLogProvider {
        return logProviderLazy.value
    }
}
