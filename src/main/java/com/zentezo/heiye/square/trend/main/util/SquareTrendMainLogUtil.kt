package com.zentezo.heiye.square.trend.main.util

import com.zentezo.heiye.square.trend.main.db.utils.SquareTrendMainStorageLogUtil
import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

/**
 * 广场动态日志封装: the square's main provider, and the trend storage's one.
 */
object SquareTrendMainLogUtil {

    /**
     * Built on the first getMainLogProvider() call, then the same instance is reused.
     */
    private val mainLogProviderLazy = lazy {
        SquareTrendMainLogProvider()
    }

    fun getMainLogProvider(): BasicAbstractLogProvider {
        return mainLogProviderLazy.value
    }

    /**
     * The trend storage's provider, the one SquareTrendMainStorageLogUtil holds.
     */
    fun getStorageLogProvider(): BasicAbstractLogProvider {
        return SquareTrendMainStorageLogUtil.getLogProvider()
    }

    private class SquareTrendMainLogProvider : BasicAbstractLogProvider() {
        override fun getLogTag(): String = "【广场动态】"
    }
}
