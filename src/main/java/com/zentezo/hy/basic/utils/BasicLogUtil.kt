/*
 * Keeps one shared log provider per category, each created by its lazy delegate on first access
 * and returned by the matching getter afterward.
 */
package com.zentezo.hy.basic.utils

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object BasicLogUtil {
    /**
     * Kotlin lazy defaults to synchronized mode, so concurrent first reads still create only one
     * provider.
     */
    private val permissionFlowLazy = lazy { PermissionFlowLogProvider() }
    private val pushLazy = lazy { PushLogProvider() }
    private val intervalTaskLazy = lazy { IntervalTaskLogProvider() }
    val intervalTaskLog: BasicAbstractLogProvider
        get() = intervalTaskLazy.value

    val permissionFlowLog: BasicAbstractLogProvider
        get() = permissionFlowLazy.value

    val pushLog: BasicAbstractLogProvider
        get() = pushLazy.value
}
