package com.braratix.dns.cache

import com.braratix.dns.model.ResolveRecord
import java.net.InetAddress

/**
 * The resolved records of each domain, kept per network name.
 */
interface IDNSCache {
    fun cleanCache()

    /** Drops the records kept for the "unknown" network. */
    fun cleanUnknownCache()

    /** Moves ip to the front of the domain's records after a good connection, drops it after a failed one. */
    fun mark(domain: String?, ip: String?, isSuccess: Boolean, networkName: String)

    fun getRecord(domain: String, networkName: String, checkOverdu: Boolean): List<ResolveRecord>?

    fun getAddresses(domain: String, networkName: String): List<InetAddress>?

    fun getAddress(domain: String, networkName: String): InetAddress?

    fun save(domain: String, recordList: List<ResolveRecord>, networkName: String)
}
