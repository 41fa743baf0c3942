package com.braratix.dns

import java.net.InetAddress
import java.net.UnknownHostException

/**
 * The DNS entry point of the network clients. The resolvers and cache of this package are not
 * wired in here, so a host is resolved by the system resolver.
 */
object DnsManager {

    /**
     * Every address of hostname; throws UnknownHostException when it has none.
     */
    @JvmStatic
    @Throws(UnknownHostException::class)
    fun lookup(hostname: String): List<InetAddress> = InetAddress.getAllByName(hostname).toList()
}
