/*
 * Holds the global APM switch and the per-kit settings list, with fields bound to JSON keys
 * through Gson's SerializedName so an instance can be filled from JSON such as the built-in
 * default text below.
 */
package com.zentezo.walrus.apm.config

import com.google.gson.annotations.SerializedName
import java.util.concurrent.CopyOnWriteArrayList

class WalrusApmConfig {

    /**
     * Stays true when the JSON omits the key, because Gson builds the object through its
     * no-argument constructor, which runs this initializer.
     */
    @SerializedName("apmEnable")
    private var apmEnable: Boolean = true


    /**
     * Copy-on-write, so readers can iterate while another thread changes the list, without a
     * ConcurrentModificationException.
     */
    @SerializedName("configs")
    private var kitConfigs = CopyOnWriteArrayList<ApmKit>()

    // Built-in configuration used when no remote configuration is available
    val defaultJson = """
            {
                "apmEnable":true,
                "logEnable":true,
                "configs":[
                    {
                        "kitName":"fps",
                        "traceEnable":true,
                        "collectTime": 100,
                        "reportTime": 10000
                    },
                    {
                        "kitName":"memory",
                        "traceEnable":true,
                        "collectTime": 10000,
                        "reportTime": 120000
                    },
                    {
                        "kitName":"cpu",
                        "traceEnable":true,
                        "collectTime": 10000,
                        "reportTime": 120000
                    }
                ]
            }
        """.trimIndent()

    companion object

}
