package com.dorvinia.cylavik.rds.delegate

import com.dorvinia.cylavik.rds.RDSAgent
import com.dorvinia.cylavik.rds.config.RDSConfig

/**
 * What the RDS upload side reads of the agent's set-up.
 */
class RDSAgentDelegate private constructor() {

    /** The config RDSAgent was started with (its report host), or the default one before that. */
    val rdsEnvConfig: RDSConfig
        get() = RDSAgent.config ?: RDSConfig.Builder().build()

    companion object {
        private val INSTANCE = RDSAgentDelegate()

        @JvmStatic
        fun getInstance(): RDSAgentDelegate = INSTANCE
    }
}
