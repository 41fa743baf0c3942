/*
 * Exposes one lazily created log provider for the video player, and e forwards error messages to
 * that provider.
 */
package com.zentezo.hy.common.video.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object HYVideoPlayerLogUtil {
    private val logProviderLazy by lazy { LogProviderImpl() }

    val logProvider: BasicAbstractLogProvider
        get() = logProviderLazy

    fun e(className: String?, methodName: String?, message: String?) =
        logProvider.e(className, methodName, message)
}
