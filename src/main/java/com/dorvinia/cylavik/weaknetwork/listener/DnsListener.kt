package com.dorvinia.cylavik.weaknetwork.listener

/**
 * Told of each host name resolution of a call: the host, the first address found (null when none),
 * whether it succeeded, whether it came from a cache, where it came from, and when it began and
 * ended (epoch milliseconds).
 */
interface DnsListener {

    fun mark(
        host: String?,
        address: String?,
        success: Boolean,
        fromCache: Boolean,
        source: String?,
        beginTimeStamp: Long,
        endTimeStamp: Long
    )
}
