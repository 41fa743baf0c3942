/*
 * Decides per host whether HTTP calls are measured; the volatile fields let a config update made
 * on one thread reach the request threads.
 */
package com.zentezo.component.tekiapm.http

/**
 * 网络监控的配置：是否开启，以及要监控/排除的域名（未设置要监控的域名时监控全部）
 */
object HttpConfig {
    @Volatile
    var enable: Boolean = true

    @Volatile
    var includeHosts: List<String> = emptyList()

    @Volatile
    var excludeHosts: List<String> = emptyList()

    @JvmStatic
    fun shouldInstrument(host: String?): Boolean {
        if (!enable || host.isNullOrEmpty()) {
            return false
        }
        // Exclusion is checked before inclusion, so a host that is in both lists is skipped.
        if (excludeHosts.contains(host)) {
            return false
        }
        return includeHosts.isEmpty() || includeHosts.contains(host)
    }
}
