/*
 * Pings dest through a Ping instance and turns each reply's time into the cost list of a
 * ProbeBean. If the ping returns no result, or no replies, the cost list is three copies of
 * timeout, so an unreachable address still has costs to score.
 */
package com.braratix.dns.sonar.ping

import android.util.Log
import com.zentezo.itnet.sonar.Ping
import com.braratix.dns.sonar.IProbe
import com.braratix.dns.sonar.bean.ProbeBean
import com.dorvinia.socket.network.util.NetUtil
import com.dorvinia.socket.network.util.TAGUtils

internal class PingProbe : IProbe {
    /**
     * Each PingProbe holds its own Ping, and PingSys builds a new PingProbe for every probe.
     */
    private val ping = Ping()

    override fun execute(
        dest: String,
        port: Int,
        ping_count: Int,
        interval: Long,
        timeout: Int,
        packet_size: Int
    ): ProbeBean? {
        // 总超时：次数 * 单次超时 / 1000
        val deadline = timeout * ping_count / 1000

        // Integer division: a timeout of 1000 with a ping_count of 3 gives a deadline of 3;
        // interval is passed on unchanged.
        val result = ping.ping(ping_count, interval, deadline, dest, packet_size)
        if (result != null) {
            val probeCost = mutableListOf<Double>()
            // This check covers both a null and an empty items list.
            if (result.items.isNullOrEmpty()) {
                val listOf = listOf(
                    timeout.toDouble(),
                    timeout.toDouble(),
                    timeout.toDouble()
                )
                return ProbeBean(dest, listOf)
            }
            result.items?.forEach {
                // A reply whose time is null throws here instead of being skipped.
                probeCost.add(it.time!!)
            }
            NetUtil.logger.log(
                Log.INFO,
                TAGUtils.tag("DNS_RESOLVE"),
                "$dest is ping completed.  ping_count=$ping_count, timeout=$timeout, probeCost=$probeCost"
            )
            return ProbeBean(dest, probeCost)
        }
        // A null result falls back to the same three-timeout list used for empty replies.
        val listOf = listOf(
            timeout.toDouble(),
            timeout.toDouble(),
            timeout.toDouble()
        )
        return ProbeBean(dest, listOf)
    }

}
