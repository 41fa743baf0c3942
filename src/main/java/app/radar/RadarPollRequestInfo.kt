package app.radar

import com.zentezo.hy.radar.enums.RadarTriggerType
import com.zentezo.hy.radar.protocol.RadarPollIRequestInfoProtocol

/**
 * dataVersion is public, while the other fields are reached only through the protocol getters.
 */
data class RadarPollRequestInfo(
    private val traceID: String,
    val dataVersion: Long,
    private val currentInterval: Int,
    private val triggerType: RadarTriggerType
): RadarPollIRequestInfoProtocol {

    //当前 Radar 配置请求唯一 ID
    override fun getTraceID(): String {
        return this.traceID
    }

    //当前轮询间隔
    override fun getCurrentInterval(): Int {
        return this.currentInterval
    }

    override  fun getTriggerType(): RadarTriggerType {
        return this.triggerType
    }

    override fun toString(): String {
        // The fixed label here replaces the data-class default, so logs show this name, not the
        // class name.
        return "RadarDataVersionRequestInfo(traceID=$traceID, dataVersion=$dataVersion, " +
            "currentInterval=$currentInterval, triggerType=$triggerType)"
    }
}
