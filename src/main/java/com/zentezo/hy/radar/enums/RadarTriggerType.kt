package com.zentezo.hy.radar.enums

/**
 * Radar SDK触发类型
 */
enum class RadarTriggerType(val value: Int) {
    /**
     * 未知
     */
    UNKNOWN(0),

    /**
     * 轮询
     */
    POLL(1),

    /**
     * 推送
     */
    PUSH(2)
}
