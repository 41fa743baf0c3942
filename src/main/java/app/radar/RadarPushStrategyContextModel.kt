package app.radar

import com.zentezo.hy.radar.protocol.RadarPushStrategyContextModelProtocol

/**
 * The setters change traceID and maxDelayRequestTime, but dataVersion stays as constructed. equals
 * and hashCode shift after a setter call.
 */
data class RadarPushStrategyContextModel(
    private var traceID: String,
    private var dataVersion: Long = 0,
    private var maxDelayRequestTime: Int
): RadarPushStrategyContextModelProtocol {
    override fun getTraceID(): String {
        return this.traceID
    }

    override fun getVersionValue(): Long {
        return this.dataVersion
    }

    override fun setTraceID(traceID: String) {
        this.traceID = traceID
    }

    override fun getMaxDelayRequestTime(): Int {
        return this.maxDelayRequestTime
    }

    override fun setMaxDelayRequestTime(maxDelayRequestTime: Int) {
        this.maxDelayRequestTime = maxDelayRequestTime
    }

    override fun toString(): String {
        return "RadarPushStrategyDataVersionContextModel(traceID=$traceID, dataVersion=$dataVersion, " +
            "maxDelayRequestTime=$maxDelayRequestTime)"
    }
}
