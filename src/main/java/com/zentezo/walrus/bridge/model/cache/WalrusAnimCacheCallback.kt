package com.zentezo.walrus.bridge.model.cache

/**
 * Told when an effect view has parsed an effect that may be kept in the memory cache.
 */
interface WalrusAnimCacheCallback {
    fun onAnimParsed(animKey: String, cacheModel: WalrusAnimationCacheModel)
}
