/*
 * Holds a single effect-view log provider, created lazily on first request and handed out as its
 * base type.
 */
package com.zentezo.hy.common.effect.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object HyEffectMainLogUtil {

    private val logProvider by lazy {
        EffectViewLogProvider()
    }

    /**
     * 获取通用日志管理者
     */
    fun getLogProvider(): BasicAbstractLogProvider {
        return logProvider
    }
}
