/*
 * Polling context handed back through the request callback's completion, adding a mutable next
 * interval and trigger type.
 */
package com.zentezo.hy.radar.protocol

import androidx.annotation.Keep
import com.zentezo.hy.radar.enums.RadarTriggerType

@Keep
interface RadarPollingStrategyContextModelProtocol : RadarStrategyContextModelProtocol {

    /**
     * 下一次请求的时间间隔
     */
    var nextInterval: Int

    /**
     * 请求的触发类型
     */
    var triggerType: RadarTriggerType
}
