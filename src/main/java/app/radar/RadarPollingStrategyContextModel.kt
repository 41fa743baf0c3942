package app.radar

import com.zentezo.hy.radar.enums.RadarTriggerType
import com.zentezo.hy.radar.protocol.RadarPollingStrategyContextModelProtocol

/**
 * Mutable context. The setters change traceID, triggerType and nextInterval, but dataVersion is
 * fixed at construction. Because this is a data class, equals and hashCode shift after a setter
 * call.
 */
data class RadarPollingStrategyContextModel(
    private var traceID: String,
    private var dataVersion: Long = 0,
    private var nextInterval: Int = 0,
    private var triggerType: RadarTriggerType,
):RadarPollingStrategyContextModelProtocol {
    override fun getTraceID(): String {
        return this.traceID
    }

    override fun getVersionValue(): Long {
        return this.dataVersion
    }

    override fun getNextInterval(): Int {
        return this.nextInterval
    }

    override fun setTraceID(traceID: String) {
        this.traceID = traceID
    }

    override fun getTriggerType(): RadarTriggerType {
        return this.triggerType
    }

    override fun setTriggerType(triggerType: com.zentezo.hy.radar.enums.RadarTriggerType) {
        this.triggerType = triggerType
    }

    override fun setNextInterval(nextInterval: Int) {
        this.nextInterval = nextInterval
    }

    override fun toString(): String {
        return "RadarPollingStrategyDataVersionContextModel(traceID=$traceID, dataVersion=$dataVersion, " +
            "nextInterval=$nextInterval, triggerType=$triggerType)"
    }
}
