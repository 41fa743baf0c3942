package com.dorvinia.cylavik.itnet.services.coreservices.connpool

import com.dorvinia.cylavik.itnet.services.stn.NetSource
import com.dorvinia.socket.network.util.NetUtil
import java.net.InetAddress
import java.net.UnknownHostException

/**
 * The extra access points of a long link router that come from resolving its hosts by the system
 * DNS, kept for NetSource.DNS_CACHE_TIME.
 */
class DNSExtraInAddress {

    private var addresses: Array<InAddress> = InAddress.EMPTY_ADDR

    private var resolveTime = 0L

    /**
     * Each host's addresses on each port, port first; a host that does not resolve adds none.
     */
    @Synchronized
    fun resolve(hosts: Array<String>, ports: IntArray): Array<InAddress> {
        val now = NetUtil.now()
        if (addresses.isNotEmpty() && now - resolveTime < NetSource.DNS_CACHE_TIME) {
            return addresses
        }
        val list = ArrayList<InAddress>()
        for (host in hosts) {
            val resolved = try {
                InetAddress.getAllByName(host)
            } catch (e: UnknownHostException) {
                NetUtil.warn(NetUtil.logger, "DNSExtraInAddress resolve $host failed", e)
                continue
            }
            for (port in ports) {
                resolved.forEach { list.add(InAddress(host, port, 2, it)) }
            }
        }
        addresses = list.toTypedArray()
        resolveTime = now
        return addresses
    }
}
