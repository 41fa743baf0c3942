package com.dorvinia.cylavik.itnet.services.coreservices.connpool

import com.dorvinia.cylavik.itnet.services.stn.NetSource
import com.dorvinia.cylavik.itnet.util.ITHttpUtils
import org.json.JSONArray
import org.json.JSONObject

/**
 * A long link router: the access point hosts and the ports to try on each, the access points it
 * gave (in memory, in the order they are to be tried, and on disk under
 * NetSource.PUSH_SERVER_SP_NAME), the one in use, and the extra access points found for its hosts
 * by DNS.
 */
class InAddrHost(
    val hosts: Array<String>,
    val ports: IntArray,
    val dnsExtra: DNSExtraInAddress,
) {

    private val addrs = ArrayList<InAddress>()

    private var mDiskAddress: List<InAddress>? = null

    @Volatile
    var curAddr: InAddress? = null

    /** Connect timeout of one access point, in ms. */
    fun getTimeout(): Int = NetSource.tcpTimeout

    @Synchronized
    fun getAddrsArray(): Array<InAddress> = addrs.toTypedArray()

    @Synchronized
    fun getAddrIndex(addr: InAddress): Int = addrs.indexOf(addr)

    fun getInAddrInPos(addr: InAddress): Int = getAddrIndex(addr)

    /**
     * Moves a failed access point behind the others, so it is tried last.
     */
    @Synchronized
    fun removeToLast(addr: InAddress) {
        if (addrs.remove(addr)) addrs.add(addr)
    }

    /**
     * Drops the access points held in memory, so the next connect asks the routers again.
     */
    @Synchronized
    fun expired() {
        addrs.clear()
        curAddr = null
    }

    /**
     * Takes a router's access points: kept in memory and saved to disk.
     */
    @Synchronized
    fun saveDiskProxyList(proxies: Array<InAddress>) {
        addrs.clear()
        addrs.addAll(proxies)
        saveToDisk(addrs)
    }

    /**
     * Saves the access points in memory, in their current order, to disk.
     */
    @Synchronized
    fun saveProxyAddress() {
        saveToDisk(addrs)
    }

    @Synchronized
    fun getMDiskAddress(): List<InAddress> {
        mDiskAddress?.let { return it }
        val saved = NetSource.mmkv.getString(NetSource.PUSH_SERVER_SP_NAME, null)
        // saveToDisk writes every field, in the shape a router's answer has.
        val list = if (saved.isNullOrEmpty()) emptyList() else ITHttpUtils.formatJson2InAddress(saved)
        mDiskAddress = list
        return list
    }

    fun getDiskAddrArray(): Array<InAddress> = getMDiskAddress().toTypedArray()

    /**
     * The access points of this router's hosts found by DNS.
     */
    fun extraTcpRouter(): Array<InAddress?> = arrayOf(*dnsExtra.resolve(hosts, ports))

    private fun saveToDisk(list: List<InAddress>) {
        val json = JSONArray()
        list.forEach {
            json.put(
                JSONObject()
                    .put("host", it.host)
                    .put("ip", it.addr.hostAddress)
                    .put("port", it.port)
                    .put("type", it.type)
                    .put("ver", it.ver)
            )
        }
        NetSource.mmkv.putString(NetSource.PUSH_SERVER_SP_NAME, json.toString())
        mDiskAddress = ArrayList(list)
    }
}
