/*
 * Builds a single process-wide manager lazily on first get() call, and that manager lazily builds
 * one BeeConfigInnerProvider on the first getConfigInnerService call. Later calls return the same
 * provider, so every caller shares one inner config service.
 */
package com.zentezo.beeper.config.manager

import com.zentezo.beeper.config.contract.BeeIConfigInnerService
import com.zentezo.beeper.config.provider.BeeConfigInnerProvider

class BeeConfigInnerManager private constructor() {

    companion object {
        private val instanceLazy = lazy { BeeConfigInnerManager() }
        private val instance by instanceLazy

        @JvmStatic
        fun get(): BeeConfigInnerManager = instance
    }

    private val configInnerService = lazy { BeeConfigInnerProvider() }

    fun getConfigInnerService(): BeeIConfigInnerService {
        return configInnerService.value
    }
}
