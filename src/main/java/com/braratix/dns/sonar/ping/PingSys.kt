/*
 * Scores a resolved IP by pinging it. probe runs PingProbe with the config's count, port and
 * timeout and a fixed 1000 ms interval. It passes the cost list and the record's method to
 * ProbeUtils.score, then writes the rounded score and the probe time back onto the same
 * ResolveRecord that it returns. reportEvent forwards a ScoreResult's average, standard deviation
 * and score to RDStatUtils.
 */
package com.braratix.dns.sonar.ping

import android.util.Log
import com.braratix.dns.model.ResolveRecord
import com.braratix.dns.sonar.ISonar
import com.braratix.dns.sonar.SonarConfig
import com.braratix.dns.util.ProbeUtils
import com.dorvinia.socket.network.util.NetUtil
import com.dorvinia.socket.network.util.RDStatUtils
import com.dorvinia.socket.network.util.TAGUtils
import java.math.BigDecimal

/**
 * ping 探测：按探测耗时为解析记录打分
 */
internal class PingSys : ISonar {

    /**
     *  上报事件
     */
    private fun reportEvent(
        domain: String,
        ip: String,
        test_type: String,
        test_port: String,
        scoreRes: ProbeUtils.ScoreResult
    ) {
        RDStatUtils.postEventDnsProbe(
            domain,
            ip,
            test_type,
            test_port,
            scoreRes.avg,
            scoreRes.standardDeviation,
            scoreRes.score
        )
    }

    override suspend fun probe(
        config: SonarConfig,
        resolveRecord: ResolveRecord
    ): ResolveRecord? {
        NetUtil.logger
            .log(Log.DEBUG, TAGUtils.tag("DNS_RESOLVE"), "domain=${resolveRecord.domain}, ip=${resolveRecord.ip}")
        // The 1000L is the interval argument, and no packet_size is passed.
        val pingProbe = PingProbe().execute(resolveRecord.ip, config.tcpPort, config.count, 1000L, config.timeout)
        if (pingProbe != null) {
            val res = ProbeUtils.score(pingProbe.probeCost, config.critical, config.delta, resolveRecord.method)
            // The score is rounded half up to two places, so 87.456 becomes 87.46; the BigDecimal
            // is built from the exact binary value of the double.
            resolveRecord.score = BigDecimal(res.score).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
            // Records when this score was computed, in wall-clock milliseconds.
            resolveRecord.probeTime = System.currentTimeMillis()
            NetUtil.logger
                .log(
                    Log.INFO,
                    TAGUtils.tag("DNS_RESOLVE"),
                    "domain=${resolveRecord.domain}, ip=${resolveRecord.ip}, score=${resolveRecord.score}"
                )
            // The input record is changed in place and returned, not copied.
            return resolveRecord
        }
        return null
    }
}
