package com.dorvinia.cylavik.itnet.services.coreservices.connpool

import com.dorvinia.cylavik.itnet.util.ITHttpUtils
import java.net.InetAddress
import org.json.JSONObject

/**
 * An access point of the long link: an ip and port, the host it was found for, how it was found,
 * and what the last connect to it gave. Two addresses are the same when ip and port are.
 */
class InAddress @JvmOverloads constructor(
    val host: String,
    val port: Int,
    /** 1 for an access point of the long link, 2 for a router found by DNS. */
    val type: Int,
    val addr: InetAddress,
    val ver: Int = 4,
) : Comparable<InAddress> {

    /**
     * Where the address came from; the ordinal is the connection type saved with the network
     * environment (0 tcp router, 1 http router).
     */
    enum class From {
        TCP,
        HTTP,
        HTTP_BAK,
    }

    // The default source is not given in the tree: the first, TCP.
    var from: From = From.TCP

    /** The key the link's records to and from this address are encrypted with; null: plain. */
    var key: ByteArray? = null

    /** The type of host the address was found by, the ordinal of its source. */
    val hostType: Int
        get() = from.ordinal

    var dnsType: String = ""
    var resolveType: Int = 0
    var resolveStatus: Int = 0
    var resolveTime: Long = 0

    /** Position of the address in its router's list. */
    var index: Int = 0

    var errMsg: String? = null

    /** 0 once the long link's check through this address passed. */
    var rdsTcpRcode: Int = 0

    var connSocketTime: Long = 0

    // The connection id is not given in the tree: the type default.
    var connId: Long = 0

    /** The access points the router at this address gave. */
    var proxyList: Array<InAddress>? = null

    override fun compareTo(other: InAddress): Int {
        val byIp = addr.hostAddress.orEmpty().compareTo(other.addr.hostAddress.orEmpty())
        return if (byIp != 0) byIp else port.compareTo(other.port)
    }

    override fun equals(other: Any?): Boolean =
        other is InAddress && addr == other.addr && port == other.port

    override fun hashCode(): Int = 31 * addr.hashCode() + port

    override fun toString(): String =
        "InAddress(host=$host, ip=${addr.hostAddress}, port=$port, type=$type, ver=$ver, from=$from, index=$index)"

    companion object {
        @JvmField
        val EMPTY_ADDR: Array<InAddress> = arrayOf()

        /**
         * The access points of host on each of ports (type 1): its addresses by HTTP DNS when
         * tryHttpDns and that finds any, else by the system DNS.
         */
        @JvmStatic
        fun parse2Addr(host: String, ports: IntArray, tryHttpDns: Boolean, reportData: JSONObject?): Array<InAddress> {
            var addrs = if (tryHttpDns) ITHttpUtils.queryHttpDns(host, reportData ?: JSONObject()) else ITHttpUtils.EMPTY_IP_LIST
            if (addrs.isEmpty()) addrs = InetAddress.getAllByName(host)
            return addrs.flatMap { addr -> ports.map { InAddress(host, it, 1, addr) } }.toTypedArray()
        }
    }
}
