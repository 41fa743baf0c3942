/*
 * Holds the mutable state of a radar polling strategy: trace ID, next interval and trigger type,
 * plus a data version that defaults to 0.
 */
package app.radar

import com.zentezo.hy.radar.enums.RadarTriggerType
import com.zentezo.hy.radar.protocol.RadarPollingStrategyContextModelProtocol

data class RadarPollingStrategyContextModel(
    override var traceID: String,
    private var dataVersion: Long = 0,
    override var nextInterval: Int = 0,
    override var triggerType: RadarTriggerType,
):RadarPollingStrategyContextModelProtocol {
    /**
     * dataVersion stays private, so the protocol can read it here but cannot set it.
     */
    override val versionValue: Long
        get() = this.dataVersion

    override fun toString(): String {
        return "RadarPollingStrategyDataVersionContextModel(traceID=$traceID, dataVersion=$dataVersion, " +
            "nextInterval=$nextInterval, triggerType=$triggerType)"
    }
}
