/*
 * Lazily creates a single shared manager, reached through get(), which itself creates a
 * BasicIntervalTaskProvider on first access to service and exposes it only through the
 * BasicIIntervalTaskService interface.
 */
package com.zentezo.hy.basic.maven.interval.manager

import com.zentezo.hy.basic.maven.interval.contract.BasicIIntervalTaskService
import com.zentezo.hy.basic.maven.interval.provider.BasicIntervalTaskProvider

class BasicIntervalTaskManager {


    /**
     * [service]定时任务服务相关
     */
    private val serviceLazy = lazy { BasicIntervalTaskProvider() }

    val service: BasicIIntervalTaskService by serviceLazy

    companion object {
        private val instanceLazy = lazy { BasicIntervalTaskManager() }

        @JvmStatic
        fun get(): BasicIntervalTaskManager = instance

        private val instance: BasicIntervalTaskManager
            get() = instanceLazy.value
    }
}
