package com.zentezo.hy.radar.protocol

import androidx.annotation.Keep

/**
 * 雷达策略相关上下文数据
 */
@Keep
interface RadarStrategyContextModelProtocol {

    /**
     * 获取上下文版本
     */
    val versionValue: Long

    /**
     * 获取当前上下文的 traceID
     */
    var traceID: String
}
