/*
 * Holds one shared cache config and lazily built walrus cache objects behind a single object,
 * reached through several equivalent getters for Kotlin and Java callers. The disk cache is
 * reached through the animation file cache, so any disk call builds that file cache on first use.
 * Memory pool calls go to the memory cache manager, and a file lookup falls back to a path in the
 * config's cache directory.
 */
package walrus.config

import com.zentezo.walrus.bridge.model.cache.WalrusAnimationCachePoolConfig
import com.zentezo.walrus.cache.WalrusAnimationMemoryCacheManager
import com.zentezo.walrus.download.EffectCache
import com.zentezo.walrus.download.WalrusAnimCache
import com.zentezo.walrus.download.WalrusAnimDownloader
import com.zentezo.walrus.preparse.WalrusAnimationPreparseManager
import java.io.File

/**
 * One entry point for the walrus caches: the cache directory config, the disk cache of downloaded
 * effects, the in-memory animation pools, the downloader and the preparse manager.
 */
object CacheDirProvider {

    /**
     * Built along with the object, unlike the lazy caches below, so every config getter returns
     * this same instance.
     */
    private val config = AnimConfig()

    val cacheConfig: AnimConfig
        get() = config

    /**
     * Reading this builds animCache if it has not been built yet.
     */
    internal val effectCacheHolder: EffectCache
        get() = animCache.diskCache

    private val animCache by lazy { WalrusAnimCache() }

    /**
     * The JvmName gives this private getter a different JVM name from the public
     * getAnimMemoryCache, whose signature it would otherwise share; the two properties below are
     * renamed the same way.
     */
    @get:JvmName("animMemoryCacheLazy")
    private val animMemoryCache by lazy { WalrusAnimationMemoryCacheManager() }

    @get:JvmName("downloaderLazy")
    private val downloader by lazy { WalrusAnimDownloader() }

    @get:JvmName("preparseManagerLazy")
    private val preparseManager by lazy { WalrusAnimationPreparseManager() }

    @JvmStatic
    fun get(): CacheDirProvider = this

    @JvmStatic
    fun getCacheManager(): CacheDirProvider = this

    @JvmStatic
    fun getConfig(): AnimConfig = config

    @JvmStatic
    fun cacheConfig(): AnimConfig = config

    @JvmStatic
    fun fileCache(): WalrusAnimCache = animCache

    @JvmStatic
    fun getDownloader(): WalrusAnimDownloader = downloader

    @JvmStatic
    fun animDownloader(): WalrusAnimDownloader = downloader

    @JvmStatic
    fun getPreparseManager(): WalrusAnimationPreparseManager = preparseManager

    @JvmStatic
    fun getAnimMemoryCache(): WalrusAnimationMemoryCacheManager = animMemoryCache

    fun getCacheKey(url: String): String = animCache.toCacheKey(url)

    /**
     * The cached file of a download: the one the disk cache knows, else its place in the cache
     * directory ("<key>.cache").
     */
    fun getCacheFile(fileName: String): File =
        animCache.getCacheFile(fileName) ?: File(config.cacheDir, "$fileName.cache")

    fun deleteCacheFile(fileName: String) {
        animCache.removeCache(fileName)
    }

    /**
     * Returns the memory cache manager's answer on whether the pool was added.
     */
    fun addMemoryCachePool(poolKey: String, config: WalrusAnimationCachePoolConfig): Boolean =
        animMemoryCache.addMemoryCachePool(poolKey, config)

    /**
     * poolKey may be null; what a null key clears is up to the memory cache manager.
     */
    fun clearMemoryCachePool(poolKey: String?) {
        animMemoryCache.clearMemoryCachePool(poolKey)
    }

    fun clearMemoryCache() {
        animMemoryCache.clearAllCacheMemory()
    }
}
