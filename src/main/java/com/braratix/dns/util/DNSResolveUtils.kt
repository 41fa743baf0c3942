package com.braratix.dns.util

import java.net.Inet6Address
import java.net.InetAddress

/**
 * Settings the resolvers share.
 */
object DNSResolveUtils {
    /** Time a resolver may take for one domain, in ms. */
    const val DEFAULT_TIMEOUT = 5_000L

    /** The dns type name of answers from the Tencent resolver. */
    const val TENCENT = "TENCENT"

    /** The DNS record type of an address: 28 (AAAA) for IPv6, else 1 (A). */
    fun getIpType(hostAddress: String): Int =
        if (InetAddress.getByName(hostAddress) is Inet6Address) 28 else 1
}
