package web.cache

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.sdk.webview.cache.H5CacheManager
import com.dorvinia.cylavik.sdk.webview.cache.persistence.CacheDataManager
import com.dorvinia.cylavik.sdk.webview.cache.persistence.bean.CacheInfo
import com.dorvinia.cylavik.sdk.webview.interfaces.LInterceptor
import com.dorvinia.cylavik.sdk.webview.InterceptedResponse
import com.dorvinia.cylavik.sdk.webview.utils.WebViewLog
import mimetype.FileExtensions

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream

/**
 * Serves WebView requests from the local H5 cache. intercept calls openIfCached, which returns
 * null when caching is disabled or when the host-supplied predicate declines the URL. Otherwise
 * openCachedFile finds the URL's CacheInfo and opens its local file. A null at any step makes
 * intercept return null. A found file is wrapped in an InterceptedResponse whose mime type comes
 * from the URL.
 */
class WebCacheInterceptor : LInterceptor {

    override fun intercept(url: String): InterceptedResponse? {
        MethodTracer.i(89779)
        val cachedFileInputStream = openIfCached(url)
        if (cachedFileInputStream == null) {
            MethodTracer.o(89779)
            return null
        }
        val response = InterceptedResponse(
            FileExtensions.getMimeType(url),
            encoding = "",
            data = cachedFileInputStream
        )
        MethodTracer.o(89779)
        return response
    }

    fun openIfCached(url: String): InputStream? {
        MethodTracer.i(89780)
        if (!H5CacheManager.isEnabled()) {
            MethodTracer.o(89780)
            return null
        }
        // 判断函数返回 false 时不使用缓存
        if (!(H5CacheManager.getShouldLoadNativeResourceBlock()(
                url,
                FileExtensions.getExtension(url)
            ) as Boolean)
        ) {
            MethodTracer.o(89780)
            return null
        }
        val inputStream = openCachedFile(url)
        MethodTracer.o(89780)
        return inputStream
    }

    fun openCachedFile(url: String): InputStream? {
        MethodTracer.i(89781)
        val cacheDataManager: CacheDataManager? = H5CacheManager.getCacheDataManager()
        var cachedFileInputStream: FileInputStream? = null
        val cacheInfo: CacheInfo? = cacheDataManager?.getCacheInfo(url)
        // A missing CacheDataManager or a URL with no record both end here with null.
        if (cacheInfo == null) {
            MethodTracer.o(89781)
            return null
        }
        val cachedFile = File(cacheInfo.localFilePath)
        // If the recorded path no longer exists on disk, null is returned and the record is left
        // as it is.
        if (cachedFile.exists()) {
            try {
                WebViewLog.infoWithTag(
                    "LZRushWeb",
                    "getResByUrl = " + cachedFile.path
                )
                cachedFileInputStream = FileInputStream(cachedFile)
            } catch (e: FileNotFoundException) {
                WebViewLog.errorWithTagAndThrowable("LZRushWeb", e)
            }
        }
        MethodTracer.o(89781)
        return cachedFileInputStream
    }

}
