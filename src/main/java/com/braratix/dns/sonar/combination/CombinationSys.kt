/*
 * Probes one resolved address and writes a two-decimal score and a probe time into its record. A
 * ping probe runs first. A TCP-connect probe, repeated count times a second apart, runs only when
 * ping returns null or its last cost equals timeout times count. Only the TCP path posts a stats
 * event, and both paths log the score.
 */
package com.braratix.dns.sonar.combination

import com.braratix.dns.model.ResolveRecord
import com.braratix.dns.sonar.ISonar
import com.braratix.dns.sonar.SonarConfig
import com.braratix.dns.sonar.ping.PingProbe
import com.braratix.dns.sonar.tcp.TcpProbe
import com.braratix.dns.util.ProbeUtils
import com.dorvinia.socket.network.util.NetUtil
import com.dorvinia.socket.network.util.RDStatUtils
import com.dorvinia.socket.network.util.TAGUtils
import java.math.BigDecimal
import kotlinx.coroutines.delay

class CombinationSys : ISonar {
    /**
     * Always returns the record it was given, changed in place, and never null.
     */
    override suspend fun probe(config: SonarConfig, resolveRecord: ResolveRecord): ResolveRecord? {
        NetUtil.logger.log(3, TAGUtils.tag("DNS_RESOLVE"), "domain=${resolveRecord.domain}, ip=${resolveRecord.ip}")
        // fall back to tcp connection probing when ping fails
        if (!ping(config, resolveRecord)) tcpConn(config, resolveRecord)

        return resolveRecord
    }


    private suspend fun tcpConn(config: SonarConfig, resolveRecord: ResolveRecord) {
        val probe = TcpProbe()
        val probeCost = mutableListOf<Double>()
        // Each round passes count to execute as well, and the costs from every round that is not
        // null are pooled into one list.
        for (i in 0 until config.count) {
            val probeBean = probe.execute(
                    resolveRecord.ip,
                    config.tcpPort,
                    config.count,
                    0,
                    config.timeout
            )
            if (probeBean != null) {
                probeCost.addAll(probeBean.probeCost)
            }
            // The code pauses only between rounds, so a count of 3 gives two one-second waits.
            if (i < config.count - 1) {
                delay(1000)
            }
        }

        // Scoring still runs when every round returned null, in which case the list is empty.
        val result = ProbeUtils.score(
                probeCost,
                config.critical,
                config.delta,
                resolveRecord.method
        )

        // Rounds half-up to two decimals, so 87.456 becomes 87.46.
        resolveRecord.score = BigDecimal(result.score).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
        resolveRecord.probeTime = System.currentTimeMillis()
        reportEvent(resolveRecord.domain, resolveRecord.ip, config.type, config.tcpPort.toString(), result)
        NetUtil.logger.log(4, TAGUtils.tag("DNS_RESOLVE"), "domain=${resolveRecord.domain}, ip=${resolveRecord.ip}, score=${resolveRecord.score}")
    }

    private fun ping(config: SonarConfig, record: ResolveRecord): Boolean {
        val probe = PingProbe()
        val probeBean = probe.execute(record.ip,
                config.tcpPort,
                config.count,
                200,
                config.timeout)
        // A null result returns false, so the TCP fallback runs.
        if (probeBean != null) {
            // Truncated to Int, a last cost of 3000 with timeout 1000 and count 3 counts as a
            // failed ping.
            if (probeBean.probeCost.last().toInt() == config.timeout * config.count) {
                NetUtil.logger.log(5, TAGUtils.tag("DNS_RESOLVE"), "${record.ip} ping fail. timeout=${config.timeout}")
                return false
            }
            val result = ProbeUtils.score(probeBean.probeCost,
                    config.critical,
                    config.delta,
                    record.method
            )
            record.score = BigDecimal(result.score).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
            record.probeTime = System.currentTimeMillis()
            NetUtil.logger.log(4, TAGUtils.tag("DNS_RESOLVE"), "domain=${record.domain}, ip=${record.ip}, score=${record.score}")
        }
        return probeBean != null
    }

    /**
     * Sends the port as text along with the average, standard deviation and score to the stats
     * helper.
     */
    private fun reportEvent(domain: String, clientIp: String, probeType: String, port: String, result: ProbeUtils.ScoreResult) {
        RDStatUtils.postEventDnsProbe(domain, clientIp, probeType, port, result.avg, result.standardDeviation, result.score)
    }
}
