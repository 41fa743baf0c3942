/*
 * Defines a breaker that is told the outcome of each upload and answers whether uploads should go
 * ahead. It is set up with a failure limit, a range for the health-check interval and an on/off
 * switch.
 */
package com.dorvinia.cylavik.rds.upload.circuitbreaker

import okhttp3.Response

/**
 * 熔断器接口定义
 */
interface CircuitBreaker {
    /**
     * RDS 上传成功或失败回调处理
     */
    fun onUploadResponse(response: Response?, exception: Throwable?)

    /**
     * 服务是否处于健康状态。
     * 熔断时表示不健康
     */
    fun isServiceHealthy(): Boolean

    fun initConfig(
        maxFailures: Int,
        healthCheckInterval: IntRange,
        enableCircuitBreaker: Boolean,
    )
}
