/*
 * Holds the state of a radar push strategy: its trace ID, a maximum request delay, and a data
 * version that starts at 0.
 */
package app.radar

import com.zentezo.hy.radar.protocol.RadarPushStrategyContextModelProtocol

data class RadarPushStrategyContextModel(
    override var traceID: String,
    private var dataVersion: Long = 0,
    override var maxDelayRequestTime: Int
): RadarPushStrategyContextModelProtocol {
    /**
     * This gives the protocol read-only access to the private dataVersion.
     */
    override val versionValue: Long
        get() = this.dataVersion

    override fun toString(): String {
        return "RadarPushStrategyDataVersionContextModel(traceID=$traceID, dataVersion=$dataVersion, " +
            "maxDelayRequestTime=$maxDelayRequestTime)"
    }
}
