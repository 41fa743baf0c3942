package com.zentezo.component.cloudconfig.data

/**
 * What a configuration request answered: its code (0 for success) and each module's
 * configuration by name.
 */
class ConfigResult {
    var rcode: Int? = null
    var data: Map<String?, Configuration?>? = null
}
