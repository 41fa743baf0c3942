/*
 * Holds the memory-cache expiry-check settings.
 */
package com.zentezo.walrus.cache

/**
 * Walrus内存缓存配置类
 */
data class WalrusMemoryCacheConfig(
    var enableExpireCheck: Boolean = true,
    private var expireCheckIntervalMs: Long = 10000L // 内存缓存检测过期动画字段间隔时间
) {
    /**
     * Clamps to 1000–300000 ms: 500 gives 1000, 600000 gives 300000.
     */
    fun getExpireCheckIntervalMs(): Long {
        return expireCheckIntervalMs.coerceIn(1000L, 300000L)
    }

    companion object
}
