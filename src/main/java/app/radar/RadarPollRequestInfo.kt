/*
 * Holds the values of one radar poll request and exposes them through
 * RadarPollIRequestInfoProtocol. dataVersion is the only field that does not override a protocol
 * member.
 */
package app.radar

import com.zentezo.hy.radar.enums.RadarTriggerType
import com.zentezo.hy.radar.protocol.RadarPollIRequestInfoProtocol

data class RadarPollRequestInfo(
    //当前 Radar 配置请求唯一 ID
    override val traceID: String,
    val dataVersion: Long,
    //当前轮询间隔
    override val currentInterval: Int,
    override val triggerType: RadarTriggerType
): RadarPollIRequestInfoProtocol {
    /**
     * Prints all four constructor values in declaration order.
     */
    override fun toString(): String {
        return "RadarDataVersionRequestInfo(traceID=$traceID, dataVersion=$dataVersion, " +
            "currentInterval=$currentInterval, triggerType=$triggerType)"
    }
}
