/*
 * Tracks the WebView resource cache's records and enforces its size limit. Per-key cache records
 * are read, added and deleted through CacheDataInfoService. The download and delete sets are
 * loaded lazily into memory and written through to that service. checkCacheFileSize walks the
 * cache folder, deleting .tmp files and adding up the sizes of the others; when the total reaches
 * maxCacheSize, trimCache picks entries to remove. Deletions and full clears run inside
 * runWithH5CacheSuspended, and the scan and trim loops check the thread's interrupt flag so they
 * can be stopped early.
 */
package com.dorvinia.cylavik.sdk.webview.cache.persistence

import android.content.Context
import android.os.SystemClock
import webview.cache.util.CacheUrlHelper
import com.dorvinia.cylavik.sdk.webview.cache.H5CacheManager
import com.dorvinia.cylavik.sdk.webview.cache.persistence.bean.CacheDataKeyValue
import com.dorvinia.cylavik.sdk.webview.cache.persistence.bean.CacheInfo
import com.dorvinia.cylavik.sdk.webview.cache.request.ResponseCacheInfoBean.CacheResource
import com.dorvinia.cylavik.sdk.webview.utils.WebViewLog
import java.io.File

class CacheDataManager(
    private val context: Context,
    private val cacheDataInfoService: CacheDataInfoService) {

    // 持久化 download list 最小间隔
    private var persistIntervalMs = 4000

    // 缓存大小
    private var currentCacheSize = 0L

    // 最大缓存大小
    private var maxCacheSize = 200 * 1024 * 1024L

    // 单条 cache 缓存时间
    private var maxCacheAge = 14 * 24 * 60 * 60 * 1000L

    // 下载集合的内存缓存
    private var downloadSetCache:MutableSet<CacheResource>? = null

    // 记录被删除的 url
    private var deleteSetCache = null as MutableSet<String>?

    private var lastPersistTime = 0L

    fun isCached(cacheKey:String?):Boolean{

        return cacheDataInfoService.isExist(cacheKey)
    }

    fun getCacheInfo(cacheKey:String?):CacheInfo? {
        return cacheDataInfoService.get(cacheKey)
    }

    fun addCache(cacheKey:String?,localFilePath:String?,delta:Int):Boolean{

        return  cacheDataInfoService.add(cacheKey,localFilePath,delta)
    }

    fun clearCache(){
        runWithH5CacheSuspended {

            // The service records and both in-memory sets are cleared before the folder is
            // removed, so later reads reload from the now-empty service.
            cacheDataInfoService.clear()
            downloadSetCache = null
            deleteSetCache = null
            val webviewCacheFolderPath = File(CacheUrlHelper.getCacheFolderPath(context))

            // Deletion errors are logged rather than thrown, so the block returns normally and the
            // H5 cache is re-enabled.
            try {
                if (webviewCacheFolderPath.exists() && webviewCacheFolderPath.isDirectory) {
                    webviewCacheFolderPath.deleteRecursively()
                }
            } catch (e: Exception) {
                WebViewLog.errorWithTagAndThrowable("LZRushWeb", e)
            }
        }
    }

    fun removeFromDownloadSet(resource:CacheResource){
        // If the set was never loaded into memory, nothing is removed or persisted.
        downloadSetCache?.let { downloadSet ->
            downloadSet.remove(resource)
            // Writes are throttled: with a write at 0 ms, removals at 1000 and 3000 ms only change
            // memory, while one at 4500 ms, or any removal that empties the set, persists the
            // whole set.
            if(downloadSet.size == 0 || SystemClock.elapsedRealtime() - lastPersistTime > persistIntervalMs) {
                lastPersistTime = SystemClock.elapsedRealtime()
                updateDownloadSetCache(downloadSet)
                WebViewLog.debug("persist download set")
            }

        }
    }

    fun getDownloadSetOrEmpty():Set<CacheResource>{
        return getDownloadSetCached()?: emptySet()
    }

    fun  setDownloadSet(value:Set<CacheResource>){
        updateDownloadSetCache(value)
    }

    fun getDeleteSetOrEmpty():Set<String>{

        return getDeleteSetCached()?:emptySet()
    }

    fun setDeleteSet(value:Set<String>){
        updateDeleteSetCache(value)
    }

    fun getLastModified(): String? {
        return cacheDataInfoService.getLastModified()
    }

    fun setLastModified(value: String){
        cacheDataInfoService.setLastModified(value)
    }

    private fun getDownloadSetCached(): Set<CacheResource>? {
        // On first use, this returns the service's set and keeps a mutable copy as the in-memory
        // cache.
        return downloadSetCache ?: cacheDataInfoService.getDownloadSet().also {
            downloadSetCache = it.toMutableSet()
        }
    }

    private fun updateDownloadSetCache(set: Set<CacheResource>?) {

        // A null argument clears memory, forcing a reload, while the service receives an empty
        // set.
        downloadSetCache = set?.toMutableSet()
        cacheDataInfoService.setDownloadSet(set ?: emptySet())
    }

    private fun getDeleteSetCached(): Set<String>? {
        return deleteSetCache ?: cacheDataInfoService.getDeleteSet().also {
            deleteSetCache = it.toMutableSet()
        }
    }

    private fun updateDeleteSetCache(set: Set<String>?) {

        deleteSetCache = set?.toMutableSet()
        cacheDataInfoService.setDeleteSet(set ?: emptySet())
    }

    /**
     * Recursively sums file sizes under the given file. .tmp files are deleted and not counted,
     * and an interrupt makes each remaining call return 0, so an interrupted scan undercounts.
     */
    fun calcCacheSize(file: File):Long {
        var size = 0L
        if (Thread.currentThread().isInterrupted) {
            return 0L
        }
        if (!file.exists()) {
            return 0L
        }
        if (file.isFile) {
            if (!deleteTmpFile(file)) {
                size += file.length()
            }
        } else if (file.isDirectory) {
            for (sub in file.listFiles()!!) {
                size += calcCacheSize(sub)
            }
        }
        return size
    }

    // 删除 .tmp 临时文件，删除后返回 true
    private fun  deleteTmpFile(file: File):Boolean {
        val name = file.name
        if (name.endsWith(".tmp")) {
            try {
                file.delete()
                return true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return false
    }

    /**
     * Example: 250 MB cached with a 200 MB limit needs 50 MB freed. In sorted order, an expired 10
     * MB entry is taken (10), a 30 MB entry is taken (40), and a 20 MB entry is taken (60 ≥ 50),
     * then the loop stops.
     */
    private fun trimCache(){

        if (Thread.currentThread().isInterrupted) {
            return
        }
        val oldestAllowedTime = System.currentTimeMillis() - maxCacheAge
        // Callers only trim when the size is at or over the limit, so this is never negative
        // there; at exactly the limit it is 0, and only expired entries before the first unexpired
        // one are removed.
        val minBytesNeededToFreeUp = currentCacheSize - maxCacheSize
        var bytesFreed:Long = 0
        val urlRemoveList = mutableListOf<String>()

        val cacheList = getTemporaryCacheList()?:return

        for (entry in cacheList) {
            if (Thread.currentThread().isInterrupted) {
                break
            }
            if (entry.value == null) {
                // Keys without a record are dropped from the service directly and add nothing to
                // bytesFreed.
                cacheDataInfoService.delete(entry.key)
                continue
            }
            if (entry.value!!.lastAccessTime <= oldestAllowedTime) {
                // too old, always delete
                bytesFreed += File(entry.value!!.localFilePath).length()
                urlRemoveList += entry.key
                continue
            }
            if (minBytesNeededToFreeUp > bytesFreed) {
                bytesFreed += File(entry.value!!.localFilePath).length()
                urlRemoveList += entry.key
            }
            if (minBytesNeededToFreeUp <= bytesFreed) {
                // cache size is small enough, stop now
                break
            }
        }
        // Removal is deferred until the selection is finished and runs with the H5 cache
        // suspended.
        removeCaches(urlRemoveList)
    }

    // 临时缓存
    private fun getTemporaryCacheList(): MutableList<CacheDataKeyValue>? {
        // When the service has no key list, trimCache returns without removing anything.
        val keys = cacheDataInfoService.getAllKeys()?:return null

        val temporaryList = arrayListOf<CacheDataKeyValue>()

        keys.forEach { it:String->
            temporaryList.add(CacheDataKeyValue(it,cacheDataInfoService.get(it, false)))
        }

        // The entries' natural ordering decides which ones are removed first when space is needed.
        return temporaryList.apply { sort() }
    }

    fun removeCaches(urlList: List<String>) {

        runWithH5CacheSuspended {
            for (url in urlList) {
                // An interrupt leaves the remaining keys in place; files already deleted stay
                // deleted.
                if (Thread.currentThread().isInterrupted) {
                    break
                }
                deleteCacheFile(url)
            }
        }
    }

    private fun deleteCacheFile(cacheKey: String?) {

        val localFilePath = getCacheInfo(cacheKey)?.localFilePath
        // Keys without a record or path are skipped, leaving any service entry untouched.
        if(localFilePath.isNullOrBlank()){
            return
        }
        val fileCache = File(localFilePath )

        try {
            if (fileCache.exists()) {
                fileCache.delete()
            }
            // The record is deleted whether or not the file existed.
            cacheDataInfoService.delete(cacheKey)
            WebViewLog.debugWithTag(
                "LZRushWeb",
                "delete webview cache $cacheKey"
            )
        } catch (e: Exception) {

            WebViewLog.errorWithTagAndThrowable("LZRushWeb", e)
        }
    }

    fun checkCacheFileSize(context: Context) {
        WebViewLog.infoWithTag("LZRushWeb", "checkCacheFileSize start")
        val webviewCacheFolderPath = File(CacheUrlHelper.getCacheFolderPath(context))
        val size = calcCacheSize(webviewCacheFolderPath)
        // trimCache reads currentCacheSize, so it must be set by this measurement before trimming.
        currentCacheSize = size
        if (size > 0 && size >= maxCacheSize) {
            trimCache()
        }

        WebViewLog.infoWithTag("LZRushWeb", "checkCacheFileSize end")
    }

    /**
     * suspend H5 cache service while running block
     *
     */
    private fun runWithH5CacheSuspended(block: () -> Unit) {
        val manager = H5CacheManager
        // suspend H5 cache service while running block
        val shouldSuspendH5Cache = manager.isEnabled()
        if (shouldSuspendH5Cache) {
            manager.disable()
        }
        block()
        // resume H5 cache service
        if (shouldSuspendH5Cache) {
            manager.enable()
        }
    }
}
