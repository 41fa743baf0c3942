package com.zentezo.component.cloudconfig.data

/**
 * One module's configuration: its version, its key-value configs and the code it came with
 * (0 from the server, or one of Repository's STATUS_ values).
 */
class Configuration {
    var version: Int? = null
    var configs: Map<String, Any?>? = null
    var code: Int = 0
}
