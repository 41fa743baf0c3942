/*
 * Measures how long one TCP connect to dest:port takes and reports it as a single-element cost
 * list. A success gives the elapsed wall-clock milliseconds. Any exception, or a socket that is
 * not connected, gives timeout as the cost, so a failure weighs as much as a full timeout.
 * ping_count, interval and packet_size are not used.
 */
package com.braratix.dns.sonar.tcp

import android.util.Log
import com.braratix.dns.sonar.IProbe
import com.braratix.dns.sonar.bean.ProbeBean
import com.dorvinia.socket.network.util.NetUtil
import com.dorvinia.socket.network.util.TAGUtils
import java.net.InetSocketAddress
import java.net.Socket

/**
 * tcp 探测
 * */
internal class TcpProbe : IProbe {
    override fun execute(
        dest: String,
        port: Int,
        ping_count: Int,
        interval: Long,
        timeout: Int,
        packet_size: Int
    ): ProbeBean? {
        val start = System.currentTimeMillis()
        try {
            val socket = Socket()
            // Blocks for up to timeout ms, and a timeout of 0 waits without limit; a refused or
            // expired connect throws into the catch below.
            socket.connect(InetSocketAddress(dest, port), timeout)
            if (socket.isConnected) {
                // The cost also counts the address resolution done by InetSocketAddress, because
                // start is taken before it.
                val cost = System.currentTimeMillis() - start
                NetUtil.logger.log(
                    Log.INFO, TAGUtils.tag("DNS_RESOLVE"),
                    "${socket.inetAddress.hostAddress} is connect success.port=$port, timeout=$timeout, cost=$cost"
                )
                socket.close()
                return ProbeBean(dest, listOf(cost.toDouble()))
            }
        } catch (e: Exception) {
            NetUtil.logger.log(Log.ERROR, TAGUtils.tag("DNS_RESOLVE"), "exception:$e")
        }
        NetUtil.logger.log(
            Log.WARN, TAGUtils.tag("DNS_RESOLVE"),
            "$dest is connect fail. ,  port=$port, timeout=$timeout"
        )
        return ProbeBean(dest, listOf(timeout.toDouble()))
    }
}
