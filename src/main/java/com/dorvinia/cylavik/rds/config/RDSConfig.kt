/*
 * Immutable config made only through Builder. The cache limit defaults to DEFAULT_MAX_CACHE_SIZE
 * and the host defaults to null.
 */
package com.dorvinia.cylavik.rds.config

/**
 * rds初始化配置：本地缓存上限与上报host
 */
class RDSConfig private constructor(builder: Builder) {

    val maxCacheSize: Long = builder.maxCacheSize
    val host: String? = builder.host

    class Builder {
        internal var maxCacheSize: Long = DEFAULT_MAX_CACHE_SIZE
        internal var host: String? = null

        fun setMaxCacheSize(maxCacheSize: Long): Builder {
            this.maxCacheSize = maxCacheSize
            return this
        }

        fun setHost(host: String?): Builder {
            this.host = host
            return this
        }

        fun build(): RDSConfig = RDSConfig(this)
    }

    companion object {
        /**
         * Computed as a Long: 10 × 1024 × 1024 = 10485760.
         */
        const val DEFAULT_MAX_CACHE_SIZE = 10L * 1024 * 1024

        /** 熔断后健康检查的间隔，单位秒，每次在范围内随机取值 */
        @JvmField
        val DEFAULT_CIRCUIT_BREAKER_HEALTH_CHECK_INTERVAL = IntRange(60, 120)
    }
}
