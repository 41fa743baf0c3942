/*
 * Keeps one process-wide manager, built lazily on the first get(). It hands out a
 * CallEventReporter as BeeIRdsCallContract and an EngineEventReporter as BeeIRdsEngineContract.
 * Each reporter is created on its first request and reused afterwards.
 */
package com.zentezo.beeper.common.rds.manager

import com.zentezo.beeper.call.contract.BeeIRdsCallContract
import com.zentezo.beeper.call.contract.BeeIRdsEngineContract
import com.zentezo.beeper.call.provider.CallEventReporter
import com.zentezo.beeper.call.provider.EngineEventReporter

class BeeRdsManager {

    private val engineServiceLazy = lazy {
        EngineEventReporter()
    }

    private val callServiceLazy = lazy {
        CallEventReporter()
    }

    fun getCallService(): BeeIRdsCallContract = callServiceLazy.value

    fun getEngineService(): BeeIRdsEngineContract = engineServiceLazy.value

    companion object {

        private val instanceLazy = lazy {
            BeeRdsManager()
        }

        private fun getInstance(): BeeRdsManager = instanceLazy.value

        @JvmStatic
        fun get(): BeeRdsManager = getInstance()
    }
}
