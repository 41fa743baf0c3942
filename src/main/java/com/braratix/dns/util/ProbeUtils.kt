package com.braratix.dns.util

import android.util.Log
import com.braratix.dns.resolve.method.ResolveMethod
import com.dorvinia.socket.network.util.NetUtil
import com.dorvinia.socket.network.util.TAGUtils
import kotlin.math.max
import kotlin.math.sqrt

/**
 * Scores an address from its probe costs (ms): the mean cost, plus the jitter beyond delta,
 * against the critical cost (the probe timeout of 1000 ms when critical is 0). A cost at or past
 * it scores 0, so the record falls back to its method's weight; a faster, steadier one scores up
 * to 100.
 */
object ProbeUtils {
    private const val DEFAULT_CRITICAL = 1000

    class ScoreResult(val avg: Double, val standardDeviation: Double, val score: Double)

    fun score(probeCost: List<Double>, critical: Int, delta: Int, method: ResolveMethod?): ScoreResult {
        if (probeCost.isEmpty()) return ScoreResult(0.0, 0.0, 0.0)
        val avg = probeCost.average()
        val standardDeviation = sqrt(probeCost.sumOf { (it - avg) * (it - avg) } / probeCost.size)
        val limit = (if (critical > 0) critical else DEFAULT_CRITICAL).toDouble()
        val cost = avg + max(0.0, standardDeviation - delta)
        val score = max(0.0, (limit - cost) / limit * 100)
        NetUtil.logger.log(Log.DEBUG, TAGUtils.tag("DNS_RESOLVE"),
            "score() method=$method, avg=$avg, standardDeviation=$standardDeviation, score=$score")
        return ScoreResult(avg, standardDeviation, score)
    }
}
