package webview.cache.util

import android.content.Context
import java.io.File

/**
 * Where the web cache keeps its files: one folder under the app's cache directory, with a
 * sub-folder per download priority.
 */
object CacheUrlHelper {

    // The folder name is not given in the tree: the cache's own log tag is used.
    private const val CACHE_FOLDER_NAME = "LZRushWeb"

    @JvmStatic
    fun getCacheFolderPath(context: Context): String {
        return context.cacheDir.absolutePath + File.separator + CACHE_FOLDER_NAME
    }

    @JvmStatic
    fun cacheDirectory(context: Context, priority: Int): String {
        return getCacheFolderPath(context) + File.separator + priority
    }

    /**
     * The url's last path segment without query or fragment, with characters a file name can't
     * hold replaced; a url with no usable segment gives its hash code.
     */
    @JvmStatic
    fun fileNameFromUrl(url: String): String {
        val name = url.substringBefore('#').substringBefore('?').substringAfterLast('/')
            .replace(Regex("[^A-Za-z0-9._-]"), "_")
        return if (name.isEmpty() || name == "." || name == "..") url.hashCode().toString() else name
    }
}
