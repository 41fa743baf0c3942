package com.zentezo.hy.radar.enums

/**
 * Radar SDK策略模式类型
 */
enum class RadarStrategyModeType(val value: Int) {
    /**
     * 未知
     */
    UNKNOWN(0),

    /**
     * 数据版本模式
     */
    DATA_VERSION(1)
}
