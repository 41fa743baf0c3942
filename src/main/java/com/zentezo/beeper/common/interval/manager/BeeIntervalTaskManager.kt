/*
 * Gives process-wide access to one task service. get() lazily creates a single manager, and
 * getService() lazily creates a single BeeIntervalTaskProvider behind the service interface, so
 * every get().getService() caller shares one task list and one timer.
 */
package com.zentezo.beeper.common.interval.manager

import com.zentezo.beeper.common.interval.contract.BeeIIntervalTaskService
import com.zentezo.beeper.common.interval.provider.BeeIntervalTaskProvider

class BeeIntervalTaskManager {
    private val serviceLazy: Lazy<BeeIIntervalTaskService> = lazy {
        BeeIntervalTaskProvider()
    }

    fun getService() = serviceLazy.value

    companion object {
        val instanceLazy: Lazy<BeeIntervalTaskManager> = lazy {
            BeeIntervalTaskManager()
        }

        private val instance: BeeIntervalTaskManager get() { return Companion.instanceLazy.value }

        @JvmStatic
        fun get(): BeeIntervalTaskManager {
            return instance
        }
    }
}
