/*
 * Exposes one lazily created log provider tagged 【家族信息】 for family-info code to share through
 * getLogProvider().
 */
package com.zentezo.hy.view.familyInfo.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

/**
 * 家族信息日志
 */
object HYViewFamilyInfoLogUtil {

    private class FamilyInfoLogProvider: BasicAbstractLogProvider() {
        override fun getLogTag(): String {
            return "【家族信息】"
        }
    }

    /**
     * Built on the first getLogProvider() call and reused after that.
     */
    private val logProvider by lazy {
        FamilyInfoLogProvider()
    }

    fun getLogProvider(): BasicAbstractLogProvider = logProvider

}
