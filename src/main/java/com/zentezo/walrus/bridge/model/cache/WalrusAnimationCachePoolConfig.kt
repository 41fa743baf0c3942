package com.zentezo.walrus.bridge.model.cache

/**
 * Config of one memory cache pool: a maxCount or expireTime (seconds) of zero or less leaves
 * that limit unset.
 */
class WalrusAnimationCachePoolConfig {

    var expireTime: Int = 0

    var maxCount: Int = 0

    /**
     * Clean up an evicted model at once (unless it is still in use).
     */
    var removeImmediately: Boolean = true
}
