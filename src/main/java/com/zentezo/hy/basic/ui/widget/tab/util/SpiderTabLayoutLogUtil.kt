/*
 * Supplies one log provider for the tab widgets, built on first use from BasicAbstractLogProvider
 * and reused by every later getLogProvider call.
 */
package com.zentezo.hy.basic.ui.widget.tab.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object SpiderTabLayoutLogUtil {

    private val logProviderLazy =
        lazy {
            object : BasicAbstractLogProvider() {
                override fun getLogTag(): String {
                    return ""
                }
            }
        }

    fun getLogProvider() = logProviderLazy.value

}
