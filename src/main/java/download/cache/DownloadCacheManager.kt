/*
 * Keeps download cache files in one root directory, each named by the digest of its URL, and
 * reports whether a URL's file exists or is fully cached, or deletes it. setRootDir must be called
 * first: rootPath is lateinit, so getCachePath, isFullyCached and getRootPath throw
 * UninitializedPropertyAccessException until then.
 */
package download.cache

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.component.tekistream.StreamMode
import com.zentezo.component.tekistream.TekiStreamManager
import com.zentezo.walrus.common.utils.WalrusLogger
import com.zentezo.walrus.download.walrusdownloader.ext.digest
import com.dorvinia.cylavik.util.PrivacyMethodProcessor
import download2.DownloadLogger
import java.io.File
import java.io.IOException

/**
 *   -- 文件夹管理类 --
 * 设计目标：
 *  设置缓存目录、判断缓存文件是否存在、获取缓存文件
 */
object DownloadCacheManager {
    /**
     * Used only as the log tag in deleteCache.
     */
    private val TAG = "FileManager"
    private lateinit var rootPath: String

    /**
     * 设置缓存根路径：
     *  如果指定路径不存在，则自动创建缓存文件夹
     * @param dir            缓存根路径
     */
    fun setRootDir(dir: String) {
        MethodTracer.i(55013)
        val dirFile = File(dir)
        // The result of mkdirs is not checked; rootPath is stored anyway, and a failure shows up
        // only as a caught IOException in createNoMediaFile.
        if (!dirFile.exists()) {
            dirFile.mkdirs()
        }
        rootPath = dir
        createNoMediaFile(dir)
        MethodTracer.o(55013)
    }

    /**
     * 指定缓存路径下创建 '.nomedia' 文件
     */
    private fun createNoMediaFile(dir: String) {
        MethodTracer.i(55014)
        try {
            val nomediaFile = File(dir, ".nomedia")
            // An existing .nomedia file is kept, so repeated setRootDir calls do not recreate it.
            if (!nomediaFile.exists()) {
                nomediaFile.createNewFile()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        MethodTracer.o(55014)
    }

    /**
     * 通过 URL 对应摘要作为文件名获取缓存文件的路径
     * @param url 完整 URL
     * @return String
     */
    fun getCachePath(url: String): String? {
        MethodTracer.i(55017)
        // This return comes before rootPath is read, so an empty URL gives null even when no root
        // is set.
        if (url.isEmpty()) {
            MethodTracer.o(55017)
            return null
        }
        val rootDir = getRootPath()
        val digestedUrl = digestUrl(url)
        val file = File(rootDir, digestedUrl)
        val path = file.path
        MethodTracer.o(55017)
        return path
    }

    /**
     * 判断 URL 对应的缓存是否存在
     * @param url 完整 URL
     * @return Boolean
     */
    fun hasCachedFile(url: String): Boolean {
        MethodTracer.i(55016)
        val path = getCachePath(url)
        if (path.isNullOrEmpty()) {
            MethodTracer.o(55016)
            return false
        }
        val file = File(path)
        val length = file.length()
        DownloadLogger.logInfo("file[$path] is $length length")
        // File.length() is 0 for a missing file, so a missing and a zero-length file both count as
        // not cached.
        val destFileExists = file.exists() && file.length() > 0
        MethodTracer.o(55016)
        return destFileExists
    }

    /**
     * 判断 URL 对应的缓存是否已被完全缓存
     * @param url 完整 URL
     * @return Boolean
     */
    fun isFullyCached(url: String): Boolean {
        MethodTracer.i(55015)
        if (url.isEmpty()) {
            MethodTracer.o(55015)
            return false
        }
        // Using the same digest as getCachePath keeps this check on the same file that path names.
        val digestedUrl: String = digestUrl(url)
        val isFullyCached = TekiStreamManager.isFullyCached(
            url = url,
            mode = StreamMode.DOWNLOAD,
            cacheDir = File(rootPath),
            fileName = digestedUrl
        )
        MethodTracer.o(55015)
        return isFullyCached
    }

    /**
     * 删除 URL 对应的下载缓存，始终返回 true
     */
    fun deleteCache(url: String): Boolean {
        MethodTracer.i(55019)
        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, TAG, "delete_url=$url")
        // An empty URL is passed through, and true is returned whatever the deletion did.
        TekiStreamManager.deleteCache(
            url = url,
            mode = StreamMode.DOWNLOAD
        )
        MethodTracer.o(55019)
        return true
    }

    fun digestUrl(url: String): String {
        MethodTracer.i(55018)
        // Every cache file name comes from here, so the same URL must always give the same name or
        // existing entries are no longer found.
        val digestedUrl = url.digest()
        MethodTracer.o(55018)
        return digestedUrl
    }

    /**
     * 获取当前设置的缓存根路径
     */
    fun getRootPath(): String {
        MethodTracer.i(55012)
        MethodTracer.o(55012)
        return rootPath
    }
}
