/*
 * Handles the end of H5 cache downloads; only taskStart and taskEnd do any work. When a task
 * completes, its entry is found by tag in the shared CacheTask map. The temporary file is renamed
 * to the final file, registered with the cache data manager, and dropped from the download set on
 * a background thread. A task that ends with ERROR is re-enqueued with this listener while its
 * retry tag is above 1. Once retries run out and both counter tags match, the resource is dropped
 * from the download set.
 */
package webview.cache

import android.content.Context
import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.StatusUtil
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.zentezo.component.basetool.network.ConnectivityUtils
import com.dorvinia.cylavik.sdk.webview.cache.H5CacheManager
import com.dorvinia.cylavik.sdk.webview.cache.request.ResponseCacheInfoBean.CacheResource
import com.dorvinia.cylavik.sdk.webview.utils.WebViewLog.debugWithTag
import com.dorvinia.cylavik.sdk.webview.utils.WebViewLog.errorWithTag
import com.dorvinia.cylavik.sdk.webview.utils.WebViewLog.errorWithTagAndThrowable
import com.dorvinia.cylavik.sdk.webview.utils.WebViewLog.infoWithTag
import webview.cache.util.BackgroundExecutor

private const val TAG = "LZRushWeb"

/**
 * @Description:  下载监听器
 */
class CacheDownloadListener(
    private val context: Context,
    private val cacheFileTaskSet: HashMap<String, CacheTask>,
) : DownloadListener {

    // 监听器
    override fun taskStart(task: DownloadTask) {
        debugWithTag(TAG, "download taskStart=" + task.tag)
    }

    // 监听器
    override fun connectTrialStart(task: DownloadTask, requestHeaderFields: MutableMap<String, MutableList<String>>) {}

    // 监听器
    override fun connectTrialEnd(task: DownloadTask, responseCode: Int, responseHeaderFields: MutableMap<String, MutableList<String>>) {}

    // 监听器
    override fun downloadFromBeginning(task: DownloadTask, info: BreakpointInfo, cause: ResumeFailedCause) {}

    // 监听器
    override fun downloadFromBreakpoint(task: DownloadTask, info: BreakpointInfo) {}

    // 监听器
    override fun connectStart(task: DownloadTask, blockIndex: Int, requestHeaderFields: MutableMap<String, MutableList<String>>) {}

    // 监听器
    override fun connectEnd(task: DownloadTask, blockIndex: Int, responseCode: Int, responseHeaderFields: MutableMap<String, MutableList<String>>) {}

    // 监听器
    override fun fetchStart(task: DownloadTask, blockIndex: Int, contentLength: Long) {}

    // 监听器
    override fun fetchProgress(task: DownloadTask, blockIndex: Int, increaseBytes: Long) {}

    // 监听器
    override fun fetchEnd(task: DownloadTask, blockIndex: Int, contentLength: Long) {}

    // 监听器 当下载任务成功后，进行文件重命名操作。并添加到缓存池中。
    override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
        if (StatusUtil.isCompleted(task)) {
            debugWithTag(TAG, Thread.currentThread().name + " download taskCompleted=" + task.tag)
            // 文件下载完成通知
            val remove = cacheFileTaskSet[task.tag.toString()] ?: return
            // 重命名 下载中的文件为 fileName （缓存数据文件）
            val tmpFile = remove.tmpFile
            // The entry is only read here, never removed from cacheFileTaskSet; a missing entry
            // returns early and leaves the temporary file in place.
            try {
                // renameTo signals failure by returning false; in that case nothing is registered
                // and the resource stays in the download set.
                val renameSucceed = tmpFile.renameTo(remove.finalFile)
                if (renameSucceed) {
                    val cacheDataManager = H5CacheManager.cacheDataManager
                    // With no cache data manager, the safe call skips registration, and
                    // persistResource below also returns early.
                    cacheDataManager?.addCache(remove.url, remove.finalFile.path, remove.priority)
                    debugWithTag(TAG, "download renameSuccess=" + remove.finalFile.path)
                    persistResource(remove.toCacheResource())
                }
            } catch (e: Exception) {
                errorWithTagAndThrowable(TAG, e)
            }
        } else {
            errorWithTag(TAG, "download failed taskEnd=" + task.tag + " cause=" + cause.name + " realCause=" + realCause?.message)
            // Other end causes only log.
            if (cause == EndCause.ERROR) {
                // tag 10：剩余重试次数，tag 11：网络失败次数
                val retryCountTag = task.getTag(10)
                val retryCount = if (retryCountTag is Int) retryCountTag else null
                val hasNetFailTimes = task.getTag(11)
                val netFailTimes = if (hasNetFailTimes is Int) hasNetFailTimes else null
                errorWithTag(TAG, "download failed retryCnt = $retryCount hasNetFailTimes = $netFailTimes")
                // 如果还有多余重试次数，继续尝试下载，次数管理在task层.
                if (retryCount != null && retryCount > 1) {
                    // 标记已经重试过一次
                    task.addTag(10, retryCount - 1)
                    // 只有网络连通情况下才减少次数
                    if (ConnectivityUtils.isConnect(context)) {
                        // The network-fail counter starts from 3 when unset and drops only while
                        // connectivity is reported, so a retry made offline leaves it unchanged.
                        task.addTag(11, (netFailTimes ?: 3) - 1)
                    }
                    // 再次入队列
                    task.enqueue(this)
                    // Trace with tag 10 set to 3 and the device online: the first two failures set
                    // tags 10 and 11 to 2/2, then 1/1; the third failure sees 1 == 1 and takes the
                    // removal branch.
                    errorWithTag(TAG, "download retry, count = ${retryCount - 1}")
                } else {
                    // If any retry ran offline, tag 11 stays above tag 10, this check fails, and
                    // the resource is not removed.
                    if (retryCount != null && retryCount <= 1 && netFailTimes == retryCount) {
                        /// 重试次数耗完，清除下载状态
                        val remove = cacheFileTaskSet[task.tag.toString()] ?: return
                        persistResource(remove.toCacheResource())
                        infoWithTag(TAG, "download failed, remove download set " + remove.url)
                    }
                }
            }
        }
    }

    // 在后台线程中把资源移出下载集合
    private fun persistResource(cacheResource: CacheResource) {
        // Despite its name, this removes the resource from the download set; the removal runs on
        // BackgroundExecutor, so the callback does not wait for it.
        val cacheDataManager = H5CacheManager.cacheDataManager
        if (cacheDataManager == null) {
            return
        }
        BackgroundExecutor.executor().execute {
            cacheDataManager.removeFromDownloadSet(cacheResource)
        }
    }
}
