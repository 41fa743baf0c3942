/*
 * Supplies one lazily created log provider for the room framework, whose only change is the fixed
 * tag returned by getLogTag.
 */
package com.zentezo.hy.live.component.roomFramework.main.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object LiveRoomFrameworkLogUtil {

    val logProviderLazy: Lazy<BasicAbstractLogProvider> = lazy {
        FrameworkLogProvider()
    }

    fun getLogProvider(): BasicAbstractLogProvider {
        return logProviderLazy.value
    }

    private class FrameworkLogProvider : BasicAbstractLogProvider() {
        override fun getLogTag(): String {
            return "【框架业务组件】"
        }
    }

}
