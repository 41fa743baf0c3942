package com.zentezo.component.fdogsdk.utils

import android.content.Context
import java.io.File

/**
 * Where downloaded upgrade packages are kept: one apk per version in the app's cache.
 */
object CachePathUtils {

    private const val APK_DIR = "upgrade"

    /**
     * The apk file path of the version, e.g. <external cache>/upgrade/5.2.0.apk. The external cache
     * is used when mounted, else the internal one; the directory is created if missing.
     */
    fun apkCachePath(context: Context, version: String): String {
        val dir = File(context.externalCacheDir ?: context.cacheDir, APK_DIR)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return File(dir, "$version.apk").absolutePath
    }
}
