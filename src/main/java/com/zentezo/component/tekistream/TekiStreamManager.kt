package com.zentezo.component.tekistream

import android.content.Context
import android.content.SharedPreferences
import com.zentezo.component.tekistream.datasource.DataSourceStrategy
import java.io.File

/**
 * Makes streams and keeps, for each URL and mode, where its cache file is, so that the cache can be
 * asked about and deleted by URL.
 */
object TekiStreamManager {
    private const val PREFERENCES_NAME = "teki_stream_cache"

    @Volatile
    private var preferences: SharedPreferences? = null

    @JvmStatic
    fun init(context: Context) {
        val appContext = context.applicationContext ?: context
        preferences = appContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    }

    private fun key(url: String, mode: StreamMode) = mode.name + "|" + url

    @JvmStatic
    @JvmOverloads
    fun create(
        url: String,
        mode: StreamMode,
        cacheDir: File,
        fileName: String,
        strategy: DataSourceStrategy = DataSourceStrategy.Builder().build()
    ): Stream {
        val cacheFile = File(cacheDir, fileName)
        preferences?.edit()?.putString(key(url, mode), cacheFile.path)?.apply()
        return Stream(url, mode, cacheFile, strategy)
    }

    /** True when the cache file holds the whole resource of url. */
    @JvmStatic
    fun isFullyCached(url: String, mode: StreamMode, cacheDir: File, fileName: String): Boolean {
        val cacheFile = File(cacheDir, fileName)
        val length = Stream.readMetaLength(cacheFile, url) ?: return false
        return cacheFile.exists() && cacheFile.length() == length
    }

    /** Deletes the cache of url made in this mode, if one is known. */
    @JvmStatic
    fun deleteCache(url: String, mode: StreamMode) {
        val prefs = preferences ?: return
        val path = prefs.getString(key(url, mode), null) ?: return
        Stream.deleteFiles(File(path))
        prefs.edit().remove(key(url, mode)).apply()
    }
}
