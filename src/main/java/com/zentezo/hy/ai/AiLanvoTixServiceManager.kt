/*
 * Process-wide singleton, created on the first get() call, that lazily builds one
 * AiVoiceCallLanvoTixReporter and exposes it only as AiVoiceCallLanvoTixContract, so callers
 * depend on the contract type.
 */
package com.zentezo.hy.ai

import ai.voicecall.buried.AiVoiceCallLanvoTixReporter
import com.zentezo.hy.ai.buried.contract.AiVoiceCallLanvoTixContract

class AiLanvoTixServiceManager {


    companion object {
        /**
         * Kotlin lazy is synchronized by default, so concurrent first calls still create a single
         * manager.
         */
        private val instanceHolder = lazy { AiLanvoTixServiceManager() }

        private fun getInstance(): AiLanvoTixServiceManager {
            return instanceHolder.value
        }

        fun get():AiLanvoTixServiceManager {
            return getInstance()
        }
    }

    private val aiLanvoTixService: Lazy<AiVoiceCallLanvoTixReporter> = lazy {
        AiVoiceCallLanvoTixReporter()
    }

    fun getAiLanvoTixService(): AiVoiceCallLanvoTixContract {
        return aiLanvoTixService.value
    }

}
