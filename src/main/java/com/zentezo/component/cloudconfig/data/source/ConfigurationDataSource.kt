package com.zentezo.component.cloudconfig.data.source

import com.zentezo.component.cloudconfig.data.ConfigResult

/**
 * Where module configurations come from: the config server, or the local cache of its last answer.
 */
internal interface ConfigurationDataSource {

    interface Callback {
        fun onSuccess(conf: ConfigResult?)

        fun onError(e: Exception?)
    }

    /** Whether no configuration has been requested yet. */
    fun isFirstTimeRequest(): Boolean

    /**
     * Asks for the configurations of the modules in requestMap (module name to the version held),
     * all of them when it is null.
     */
    fun requestConfiguration(
        appId: String,
        subAppId: String,
        deviceId: String,
        channel: String,
        appVer: String,
        sdkVer: String,
        debug: Boolean,
        requestMap: Map<String, Int>?,
        callback: Callback
    )

    fun cacheConfiguration(conf: ConfigResult)

    /** The configs of a module as JSON, or null. */
    fun getConfiguration(moduleName: String): String?

    fun clearCache(moduleName: String)

    fun clearCaches()
}
