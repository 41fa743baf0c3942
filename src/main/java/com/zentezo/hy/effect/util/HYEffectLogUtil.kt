/*
 * Supplies one shared log provider, created lazily on first use, whose fixed tag labels every
 * message it writes.
 */
package com.zentezo.hy.effect.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

internal object HYEffectLogUtil {

    private val main: BasicAbstractLogProvider by lazy {
        object : BasicAbstractLogProvider() {
            override fun getLogTag(): String {
                return "【特效中间件】"
            }
        }
    }

    fun getLogProvider(): BasicAbstractLogProvider {
        return main
    }
}
