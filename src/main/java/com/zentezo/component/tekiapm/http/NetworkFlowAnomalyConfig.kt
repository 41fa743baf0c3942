/*
 * Holds the anomaly switch and three volatile thresholds, which start off and at -1 until remote
 * config sets them.
 */
package com.zentezo.component.tekiapm.http

/**
 * 流量异常监控的配置：远端配置开启前不监控。阈值单位为MB，对应一个检测间隔内的流量；
 * 0 表示不检测，负数表示不再安排检测
 */
object NetworkFlowAnomalyConfig {
    @Volatile
    var enable: Boolean = false

    /** 全部流量的阈值 */
    @Volatile
    var totalFlowThreshold: Long = -1L

    /** 后台流量的阈值 */
    @Volatile
    var bgFlowThreshold: Long = -1L

    /** 移动网络流量的阈值 */
    @Volatile
    var mobileFlowThreshold: Long = -1L
}
