/*
 * Keeps a native cache of web resources in step with a remote config. After init, requestFileList
 * fetches the config through CacheApi; on rcode 0 or 1 it hands the commands and resource groups
 * to one background task, which first removes resources marked for deletion and then queues
 * uncached ones and starts their download. The pending delete and download sets are read back from
 * CacheDataManager and merged with each response, so items left from earlier rounds are handled
 * again. init must run before requestFileList, flushCache or isDownloading; otherwise they log an
 * error and return.
 */
package com.dorvinia.cylavik.sdk.webview.cache

import android.content.Context
import com.zentezo.component.basetool.network.ConnectivityUtils
import com.dorvinia.cylavik.sdk.webview.cache.download.CacheFileDownloadManager
import com.dorvinia.cylavik.sdk.webview.cache.persistence.CacheDataManager
import com.dorvinia.cylavik.sdk.webview.cache.persistence.CacheDataMmkvHelper
import com.dorvinia.cylavik.sdk.webview.cache.request.CacheApi
import com.dorvinia.cylavik.sdk.webview.cache.request.ResponseCacheInfoBean
import com.dorvinia.cylavik.sdk.webview.utils.WebViewLog
import webview.cache.util.BackgroundExecutor
import app.webview.interceptor.InterceptorHolder
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.OkHttpClient
import web.cache.WebCacheInterceptor

internal object H5CacheManager {
    private const val TAG = "LZRushWeb"

    internal var cacheDataManager: CacheDataManager? = null
    /**
     * Starts true and is set false by an rcode 3 response. In this object it is read only through
     * isEnabled.
     */
    private val enabled = AtomicBoolean(true)
    private val cacheApi = CacheApi()
    private lateinit var cacheDownloadManager: CacheFileDownloadManager
    private var okHttpClient: OkHttpClient? = null
    private var appContext: Context? = null
    /**
     * Each requestFileList resets this to false. While it is true, downloadResources starts
     * nothing.
     */
    private var downloadDisabled: Boolean = false

    // HTML pages are not served from the native cache
    private var shouldLoadNativeResourceBlock: (resourceUrl: String, extension: String) -> Boolean =
        { _: String, extension: String ->
            extension != "html" && extension != "htm"
        }

    /**
     * Returns true when any of the three values set by init is missing, and callers then return at
     * once. isInitialized is checked so that the lateinit download manager is never read before it
     * has been assigned.
     */
    private fun checkNotInitialized(): Boolean {
        if (appContext == null || cacheDataManager == null || !this::cacheDownloadManager.isInitialized) {
            WebViewLog.errorWithTag(TAG, "RushWeb is not init, please call init() first")
            return true
        }
        return false
    }

    private fun submitResources(
        inRes: List<ResponseCacheInfoBean.ResourceGroup>,
        deRes: List<ResponseCacheInfoBean.Command>,
        block: (() -> Unit)?
    ) {
        // Deletions run before additions on the same task. A URL that is deleted and also listed
        // again is therefore no longer cached when processResources checks it, so it is queued for
        // download again.
        BackgroundExecutor.executor().execute {
            processDeResources(deRes)
            processResources(inRes, block)
        }
    }

    fun init(context: Context) {
        // A second call is ignored, even with a different context.
        if (appContext != null) return
        appContext = context.applicationContext
        cacheDataManager = CacheDataManager(
            context.applicationContext,
            CacheDataMmkvHelper(
                context.applicationContext
            )
        )
        cacheDownloadManager =
            CacheFileDownloadManager(context.applicationContext)
        InterceptorHolder.INSTANCE.setInterceptor(WebCacheInterceptor())
    }

    fun setApiUrl(url: String) {
        cacheApi.url = url
    }

    fun requestFileList(retryCount: Int) {
        if (checkNotInitialized()) return
        // retryCount is the number of attempts left. On failure the request is sent again at once
        // with one attempt fewer, so a count of 3 allows at most three requests.
        if (retryCount <= 0) return
        downloadDisabled = false
        cacheApi.requestCacheConfig(
            getOkHttpClient(),
            { rcode: Int, data: ResponseCacheInfoBean.CacheInfoData ->
                WebViewLog.infoWithTag(TAG, "requestFileList success rcode = $rcode")
                if (rcode == 0 || rcode == 1) {
                    submitResources(
                        data.resourceGroups,
                        data.commands
                    ) {
                        // Only a full update (rcode 0) records lastModified. The callback runs
                        // after the download set is saved and before the downloads start.
                        if (rcode == 0) {
                            getCacheDataManager()?.setLastModified(data.lastModified)
                        }
                    }
                }
                // rcode 3 turns the cache off
                if (rcode == 3) {
                    disable()
                }
            },
            { statusCode: Int, err: Int, msg: String? ->
                requestFileList(retryCount - 1)
                WebViewLog.errorWithTag(
                    TAG,
                    "requestFileList failed statusCode = $statusCode err= $err $msg retrying = ${retryCount - 1}"
                )
            })
    }

    /**
     * Builds a default client on first use and reuses it for later requests.
     */
    private fun getOkHttpClient(): OkHttpClient {
        var client = okHttpClient
        if (client == null) {
            client = OkHttpClient.Builder().build()
            okHttpClient = client
        }
        return client
    }

    fun enable() {
        enabled.set(true)
    }

    fun disable() {
        enabled.set(false)
    }

    fun isEnabled(): Boolean {
        return enabled.get()
    }

    fun flushCache() {
        if (checkNotInitialized()) return
        cacheDataManager?.clearCache()
    }

    private fun processDeResources(
        commands: List<ResponseCacheInfoBean.Command>
    ) {
        // Returns without doing anything if init has not run.
        val cacheManager = cacheDataManager ?: return
        val time = System.currentTimeMillis()
        val deleteResources = ArrayList<ResponseCacheInfoBean.CacheResource>()
        // opcode 1 marks resources to delete
        commands.forEach { command ->
            if (command.opcode == 1) {
                deleteResources.addAll(command.resources)
            }
        }
        // The merged set is saved before removal, so the pending deletions stay stored until
        // removeCaches has run and the set is cleared below.
        val deleteSet = cacheManager.getDeleteSetOrEmpty().toMutableSet()
        if (deleteResources.isNotEmpty()) {
            deleteSet.addAll(deleteResources.map { it.url })
            cacheManager.setDeleteSet(deleteSet)
        }
        val downloadSet = cacheManager.getDownloadSetOrEmpty().toMutableSet()
        // Drops queued downloads whose URL is being deleted. For example, download set {a.js,
        // b.css} with delete set {b.css} leaves {a.js}.
        downloadSet.removeAll { downloadSetItem ->
            deleteSet.any { it == downloadSetItem.url }
        }
        cacheManager.setDownloadSet(downloadSet)
        val deleteUrlList = deleteSet.toList()
        cacheManager.removeCaches(deleteUrlList)
        // Cleared every time, even when nothing was deleted.
        cacheManager.setDeleteSet(emptySet())
        WebViewLog.debugWithTag(
            TAG,
            "processDeResourceCost = ${System.currentTimeMillis() - time}"
        )
    }

    private fun processResources(
        resourceGroups: List<ResponseCacheInfoBean.ResourceGroup>,
        flushCallback: (() -> Unit)?
    ) {
        val cacheManager = cacheDataManager ?: return
        val time = System.currentTimeMillis()
        val resourceList = ArrayList<ResponseCacheInfoBean.CacheResource>()
        // Skips URLs that are already cached, so only missing resources are added.
        resourceGroups.forEach { group ->
            val resources = group.resources.filter { resource ->
                cacheManager.isCached(resource.url).not()
            }
            resourceList.addAll(resources)
        }
        val downloadSet = cacheManager.getDownloadSetOrEmpty().toMutableSet()
        // The set is saved only when something new was added. Downloads still use the whole merged
        // set, which includes items left from earlier rounds.
        if (resourceList.isNotEmpty()) {
            downloadSet.addAll(resourceList)
            cacheManager.setDownloadSet(downloadSet)
        }
        flushCallback?.invoke()
        downloadResources(downloadSet)
        WebViewLog.infoWithTag(
            TAG,
            "processResourceCost = ${System.currentTimeMillis() - time}"
        )
    }

    private fun downloadResources(downloadSet: Set<ResponseCacheInfoBean.CacheResource>, checkNetwork: Boolean = true) {
        val ctx = appContext ?: return
        // The early returns leave the download set stored, so a later round can still pick those
        // items up.
        if (downloadDisabled) return
        if (downloadSet.isEmpty()) return
        if (checkNetwork) {
            val networkClass = ConnectivityUtils.getNetworkClass(ctx)
            // Downloads are skipped when ConnectivityUtils reports class -1, 1 or 2. Every shown
            // call keeps checkNetwork true.
            if (networkClass == -1 || networkClass == 1 || networkClass == 2) {
                WebViewLog.infoWithTag(
                    TAG,
                    "cancel download because of network class = $networkClass"
                )
                return
            }
        }
        // Each queued resource becomes one download task built with the application context.
        cacheDownloadManager.startDownload(downloadSet.toList().map { it.toCacheFileTask(ctx) })
    }

    fun getCacheDataManager(): CacheDataManager? {
        return cacheDataManager
    }

    /**
     * The default block compares extensions case-sensitively. For example, ("x/a.js", "js") gives
     * true, ("x/index.html", "html") gives false, and "HTML" gives true.
     */
    fun getShouldLoadNativeResourceBlock(): (resourceUrl: String, extension: String) -> Boolean {
        return shouldLoadNativeResourceBlock
    }

    fun isDownloading(): Boolean {
        // Returns false before init instead of reading the lateinit download manager.
        if (checkNotInitialized()) return false
        return cacheDownloadManager.isDownloading()
    }

}
