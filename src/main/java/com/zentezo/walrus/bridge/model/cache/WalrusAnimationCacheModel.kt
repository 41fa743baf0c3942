package com.zentezo.walrus.bridge.model.cache

import com.zentezo.walrus.bridge.WalrusAnimType
import java.util.concurrent.atomic.AtomicInteger

/**
 * A parsed effect (animEntity) kept in the memory cache under key. Views that play it count
 * themselves in and out; once the cache lets it go (release) it is no longer valid, and the last
 * view to stop frees the entity.
 */
class WalrusAnimationCacheModel(val key: String, val animEntity: Any?) {

    var animType: WalrusAnimType? = null

    /** Where the effect came from (its url, or its file path). */
    var resource: String? = null

    var traceID: String? = null

    var metaInfo: WalrusAnimationMetaInfoModel? = null

    /** Frees the entity when the cache drops the model and no view is using it. */
    var cleanupOnEvict: (() -> Unit)? = null

    var lastAccessAt: Long = System.currentTimeMillis()

    private val useCount = AtomicInteger(0)

    @Volatile
    private var released = false

    /** Valid while it has an entity and the cache still holds it. */
    val isValid: Boolean
        get() = !released && animEntity != null

    val isInUse: Boolean
        get() = useCount.get() > 0

    /** Bytes the frames take, as measured when the effect was parsed. */
    val estimatedMemorySize: Long
        get() = metaInfo?.memorySize ?: 0L

    /** What keeping the model costs the cache's memory budget. */
    val cacheMemoryCost: Long
        get() = estimatedMemorySize

    fun incrementUse() {
        useCount.incrementAndGet()
    }

    /** Counts a view out; true when no view uses the model any more. */
    fun decrementUse(): Boolean {
        val left = useCount.updateAndGet { if (it > 0) it - 1 else 0 }
        return left == 0
    }

    /** Called when the cache drops the model. */
    fun release() {
        released = true
    }

    override fun toString(): String {
        return "WalrusAnimationCacheModel(key=$key, animType=$animType, resource=$resource, traceID=$traceID, " +
                "useCount=${useCount.get()}, released=$released)"
    }
}
