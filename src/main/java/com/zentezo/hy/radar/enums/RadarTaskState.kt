package com.zentezo.hy.radar.enums

/**
 * Radar SDK任务状态类型
 */
enum class RadarTaskState(val value: Int) {

    /**
     * 未知
     */
    UNKNOWN(0),

    /**
     * 暂停
     */
    PAUSE(1),

    /**
     * 运行中
     */
    RUNNING(2)
}
