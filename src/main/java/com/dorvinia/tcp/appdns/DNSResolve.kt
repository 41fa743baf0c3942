/*
 * Resolves host names through DnsManager and turns each result into InAddress entries for every
 * requested port. resolveDNSMul walks the hosts in order, getDNSResovles produces one timed
 * ResolveResult plus address list per host, and toInAddressResolveType expands that pair into port
 * and address combinations. Each combination carries the resolve metadata. getDNSResovles also
 * sets the shared flag ITHttpUtils.tcpAppnds.
 */
package com.dorvinia.tcp.appdns

import android.os.SystemClock
import android.util.Log
import com.braratix.dns.DnsManager
import com.braratix.dns.util.DNSResolveUtils
import com.dorvinia.cylavik.itnet.services.coreservices.connpool.InAddress
import com.dorvinia.cylavik.itnet.util.ITHttpUtils
import com.dorvinia.socket.network.util.NetUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.net.InetAddress

/**
 * 单例，负责域名的DNS解析
 *
 */
object DNSResolve {


    fun toInAddressResolveType(
        resolveHostResult: ResolveResult, inetAddresses: Array<InetAddress>, ports: IntArray
    ): Array<InAddress> {
        if (resolveHostResult.resolveStatus == 0) {
            ITHttpUtils.dnsResolveFailure = false
        }

        // Gives ports.size × addresses.size entries grouped by port, so ports [80, 443] with
        // addresses [a, b] give (a,80), (b,80), (a,443), (b,443). An empty array on either side
        // gives an empty result.
        return ports.map { port ->
            inetAddresses.map { address ->
                val inAddr = InAddress(
                    resolveHostResult.host,
                    port,
                    2,
                    address
                )

                inAddr.from = InAddress.From.TCP
                inAddr.dnsType = resolveHostResult.dnsType
                inAddr.resolveType = resolveHostResult.resolveType
                inAddr.resolveStatus = resolveHostResult.resolveStatus
                inAddr.resolveTime = resolveHostResult.resolveTime

                inAddr
            }
        }.flatten().toTypedArray()
    }


    /**
     * 解析单个域名，返回解析结果和对应的地址列表
     */
    suspend fun getDNSResovles(
        host: String, reportData: JSONObject?// do nothing
    ) = channelFlow<Pair<ResolveResult, Array<InetAddress>>> {
        ITHttpUtils.tcpAppnds = true
        Log.d("EVENT_NET ccvv","DNSResolve getDNSResovles():  host=${host}")
        // The channel flow ends when this child coroutine finishes, so a lookup that returns
        // yields one pair per call, even when the lookup returns null.
        launch {
            Log.d("EVENT_NET ccvv","DNSResolve getDNSResovles():  start dns")
            val start = SystemClock.elapsedRealtime()
            val result = DnsManager.lookup(host)
            // The status is the address count, so 0 means null or no addresses. The time uses
            // elapsedRealtime, which wall-clock changes don't affect.
            val status = result?.size ?: 0
            with(NetUtil) {
                logger.info("ccvv host=${host}, addrList=${result}")
            }
            val resolveResult = ResolveResult(
                host,
                1,
                status,
                SystemClock.elapsedRealtime() - start,
                DNSResolveUtils.TENCENT
            )

            send(resolveResult to (result?.toTypedArray() ?: arrayOf()))
        }
    }

    /**
     * 多个域名依次进行DNS解析
     */
    fun resolveDNSMul(hosts: Array<String>, ports: IntArray, reportData: JSONObject): Flow<Array<InAddress>> {
        with(NetUtil) {
            logger.info(" host=${hosts.joinToString()}, ports=${ports.joinToString()}")
        }
        // flatMapConcat resolves hosts one at a time in array order, finishing each host before
        // the next. Empty hosts give an empty flow.
        return hosts.asFlow().flatMapConcat {
            getDNSResovles(it, reportData)
        }.map {
            with(NetUtil) {
                logger.info("map(): it.first.dnsType=${it.first.dnsType}," +
                        " it.first.host=${it.first.host}")
            }
            toInAddressResolveType(it.first, it.second, ports)
        }
    }

}
