package com.zentezo.component.tekiapm.config

import org.json.JSONObject

/**
 * The APM module's remote switches.
 */
object ApmRemoteConfig {

    /**
     * What a config request answered: its code and message, and the config read (groups of
     * modules, each module an object with its "enable" flag), null when none came.
     */
    class ConfigResult(val rcode: Int, val msg: String?, private val config: JSONObject?) {
        fun get(): JSONObject? = config
    }
}
