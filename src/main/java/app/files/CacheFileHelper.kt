/*
 * Maps a resource to its on-disk cache location and reports whether it is cached. Web addresses
 * are looked up in the shared file cache from CacheDirProvider, and anything else is treated as a
 * file named by key inside the configured cache directory. isCached creates that directory first
 * for web addresses.
 */
package app.files

import android.content.Context
import com.zentezo.walrus.common.utils.WalrusLogger
import walrus.config.CacheDirProvider
import java.io.File

/**
 * 描述:缓存文件工具类
 */
object CacheFileHelper {

    /**
     * 获取缓存路径：网络资源已缓存时返回缓存文件路径，否则返回缓存目录下以 key 命名的路径
     * @param source 资源路径
     * @param key Md5的key
     */
    fun resolveCachePath(source: String = "", key: String, context: Context): String {
        // For example, cacheDir "/data/c" and key "AB12" give "/data/c/AB12".
        val path = CacheDirProvider.cacheConfig().cacheDir + "/" + key
        // A web address returns the file cache's path for it when one is given, otherwise falls
        // back to the key path.
        return if (UrlSchemeChecker.isHttpUrl(source)) CacheDirProvider.fileCache().getCacheFileForUrl(source)?.path
            ?: path else path
    }

    /**
     * 判断资源是否已缓存
     */
    fun isCached(source: String, key: String, context: Context): Boolean {
        if (UrlSchemeChecker.isHttpUrl(source)) {
            // 如果路径不存在则检查创建
            ensureCachePath()
            val cached = CacheDirProvider.fileCache().isUrlCached(source)
            // Requires both that the cache records the URL and that its file is still on disk.
            return if (cached) {
                CacheDirProvider.fileCache().getCacheFileForUrl(source)?.exists() ?: false
            } else false
        } else {
            // Omits source, so the check is always on the cacheDir/key path.
            return AssetFileCopier.fileExists(resolveCachePath(key = key, context = context))
        }
    }

    /**
     * 如果路径不存在则检查创建
     */
    fun ensureCachePath() {
        try {
            val cachePath = CacheDirProvider.cacheConfig().cacheDir
            if (cachePath.isBlank()) {
                WalrusLogger.logError("WalrusFileHelper", "Disk cache path is blank")
                return
            }
            val cacheDir = File(cachePath)
            if (!cacheDir.exists()) {
                val created = cacheDir.mkdirs()
                if (created) {
                    WalrusLogger.logDebug(
                        "WalrusFileHelper",
                        "Cache directory created successfully: $cachePath"
                    )
                } else {
                    WalrusLogger.logError(
                        "WalrusFileHelper",
                        "Failed to create cache directory: $cachePath"
                    )
                }
            } else {
                WalrusLogger.logDebug(
                    "WalrusFileHelper",
                    "Cache directory already exists: $cachePath"
                )
            }
        } catch (e: Exception) {
            WalrusLogger.logError(
                "WalrusFileHelper",
                "checkCachePath error",
                e
            )
        }
    }
}
