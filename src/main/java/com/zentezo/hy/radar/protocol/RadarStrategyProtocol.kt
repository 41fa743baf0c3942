/*
 * Strategy operations: building request info for a trigger type, starting and stopping a callback
 * timer, and taking polling or push context. Push updates return a Boolean.
 */
package com.zentezo.hy.radar.protocol

import androidx.annotation.Keep
import com.zentezo.hy.radar.enums.RadarTriggerType

/**
 * 雷达策略相关能力
 */
@Keep
interface RadarStrategyProtocol {

    fun getRequestParamModel(triggerType: RadarTriggerType): RadarPollIRequestInfoProtocol

    fun startTimer(timerCallback: () -> Unit)

    fun stopTimer()

    fun updatePollStrategyContext(strategyContext: RadarPollingStrategyContextModelProtocol)

    fun updatePushStrategyContext(strategyContext: RadarPushStrategyContextModelProtocol): Boolean

}
