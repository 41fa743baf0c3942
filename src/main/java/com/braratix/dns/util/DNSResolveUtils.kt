package com.braratix.dns.util

import com.braratix.dns.resolve.method.ResolveMethod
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

    /**
     * The DNS-over-HTTPS JSON query (answers under "Answer", with type, TTL and data) of a public
     * resolver, for an A record, or AAAA when ipv6; empty for a method that is not over HTTP.
     */
    fun getDNSUrl(method: ResolveMethod, domain: String, ipv6: Boolean): String {
        val type = if (ipv6) 28 else 1
        return when (method) {
            ResolveMethod.TENCENT_HTTP -> "https://doh.pub/resolve?name=$domain&type=$type"
            ResolveMethod.GOOGLE_HTTP -> "https://dns.google/resolve?name=$domain&type=$type"
            ResolveMethod.ALI_HTTP -> "https://dns.alidns.com/resolve?name=$domain&type=$type"
            else -> ""
        }
    }

    /** The addresses of the given IP literals, each carrying host as its name; no lookup is made. */
    fun getAddr(host: String, ips: List<String>): List<InetAddress> =
        ips.map { InetAddress.getByAddress(host, InetAddress.getByName(it).address) }
}
