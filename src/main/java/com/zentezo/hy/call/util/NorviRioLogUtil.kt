package com.zentezo.hy.call.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

/**
 * Lazy holder: the CallLogProvider is created once, on first access.
 */
object NorviRioLogUtil {

    /**
     * Log provider: returns the CallLogProvider instance used for logging in this module.
     */
    val logProvider: BasicAbstractLogProvider by lazy { CallLogProvider() }
}
