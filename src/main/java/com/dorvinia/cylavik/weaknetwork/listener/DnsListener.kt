package com.dorvinia.cylavik.weaknetwork.listener

/**
 * Told of each DNS lookup of an http client: the host, the address found, whether it succeeded,
 * whether it came from the cache, the resolver it came from, and when it began and ended.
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
