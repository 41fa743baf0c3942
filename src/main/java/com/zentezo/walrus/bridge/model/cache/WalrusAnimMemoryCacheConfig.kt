package com.zentezo.walrus.bridge.model.cache

/**
 * Whether a parsed effect is kept in memory for the next play, and in which pool.
 */
class WalrusAnimMemoryCacheConfig {
    var needCache: Boolean = false
    var poolKey: String? = null

    override fun toString(): String {
        return "WalrusAnimMemoryCacheConfig(needCache=$needCache, poolKey=$poolKey)"
    }
}
