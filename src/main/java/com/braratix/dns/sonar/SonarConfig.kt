/*
 * Holds probe settings (timeout, repeat count, probe type, scoring thresholds and TCP port) in
 * properties that can be read anywhere but changed only through the setters, each of which returns
 * the same instance so that calls can be chained.
 */
package com.braratix.dns.sonar

class SonarConfig {
    var timeout = 1000
        private set
    var count = 3
        private set
    var type = TYPE_ALL
        private set
    var critical = 0
        private set
    var delta = 0
        private set
    var tcpPort = 80
        private set

    fun setTimeout(timeout: Int): SonarConfig {
        this.timeout = timeout
        return this
    }

    fun setCount(count: Int): SonarConfig {
        this.count = count
        return this
    }

    fun setType(type: String): SonarConfig {
        this.type = type
        return this
    }

    fun setCritical(critical: Int): SonarConfig {
        this.critical = critical
        return this
    }

    fun setDelta(delta: Int): SonarConfig {
        this.delta = delta
        return this
    }

    fun setTcpPort(tcpPort: Int): SonarConfig {
        this.tcpPort = tcpPort
        return this
    }

    /**
     * These are the named probe types, though setType stores any string exactly as given.
     */
    companion object {
        const val TYPE_ALL = "all"
        const val TYPE_PING = "ping"
        const val TYPE_TCP = "tcp-conn"
    }
}
