/*
 * Describes one cache download. The constructor derives a local file name from the URL and a
 * directory from the priority. The getters turn these into final, temporary and directory File
 * objects, and toCacheResource carries only url and priority.
 */
package webview.cache

import android.content.Context
import com.zentezo.component.basetool.algorithm.Md5Util
import com.dorvinia.cylavik.sdk.webview.cache.request.ResponseCacheInfoBean.CacheResource
import com.dorvinia.cylavik.sdk.webview.utils.WebViewLog.errorWithTagAndThrowable
import webview.cache.util.CacheUrlHelper
import mimetype.FileExtensions
import java.io.File

private const val TAG = "LZRushWeb"

/**
 * @Description:  定义了用于实际下载的一些关键信息
 */
class CacheTask(context: Context, val url: String, val priority: Int) {
    var directory = ""
    var fileName = ""
    var tmpFileName = ""

    init {
        // 构建本地缓存文件名称，md5(url) + 格式后缀。
        try {
            // The name is the MD5 string of the url plus a dot and the extension from
            // FileExtensions; if either call throws, CacheUrlHelper supplies the name.
            fileName = StringBuilder()
                .append(Md5Util.getStringMD5String(url))
                .append(".")
                .append(FileExtensions.extensionOf(url))
                .toString()
        } catch (e: Exception) {
            errorWithTagAndThrowable(TAG, e)
            fileName = CacheUrlHelper.fileNameFromUrl(url)
        }
        tmpFileName = "$fileName.tmp"
        // 本地缓存路径
        directory = CacheUrlHelper.cacheDirectory(context, priority)
    }

    /**
     * A new File is built on each access from the mutable directory and fileName fields.
     */
    val finalFile: File
        get() = File(directory + File.separator + fileName)

    val tmpFile: File
        get() = File(directory + File.separator + tmpFileName)

    val directoryFile: File
        get() = File(directory)

    fun toCacheResource(): CacheResource {
        return CacheResource().also {
            it.url = url
            it.priority = priority
        }
    }
}
