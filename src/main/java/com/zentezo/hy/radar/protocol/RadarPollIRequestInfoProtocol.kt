/*
 * Read-only details of one poll request passed to a task's request callback: trigger, interval and
 * traceID.
 */
package com.zentezo.hy.radar.protocol

import com.zentezo.hy.radar.enums.RadarTriggerType

interface RadarPollIRequestInfoProtocol {

    /**
     * 获取当前请求的触发类型
     */
    val triggerType: RadarTriggerType

    /**
     * 获取当前请求的轮询时间间隔
     */
    val currentInterval: Int

    /**
     * 获取请求轮询内容的 traceID
     */
    val traceID: String
}
